// Stand-in for the IDE host: builds a sample workspace (an EAR with a web and an EJB module) and opens the web deployment descriptor editor in a window.
package sample;

import com.ibm.ejs.models.base.bindings.commonbnd.EjbRefBinding;
import com.ibm.ejs.models.base.bindings.webappbnd.WebAppBinding;
import com.ibm.ejs.models.base.extensions.commonext.localtran.LocalTransaction;
import com.ibm.ejs.models.base.extensions.webappext.MarkupLanguage;
import com.ibm.ejs.models.base.extensions.webappext.ServletCachingConfiguration;
import com.ibm.ejs.models.base.extensions.webappext.ServletExtension;
import com.ibm.ejs.models.base.extensions.webappext.WebAppExtension;
import com.ibm.etools.ear.earproject.EARNatureRuntime;
import com.ibm.etools.ejb.EnterpriseBean;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;
import com.ibm.etools.emf.ecore.EObject;
import com.ibm.etools.emf.ref.RefEnum;
import com.ibm.etools.j2ee.common.CommonPackage;
import com.ibm.etools.j2ee.common.EjbRef;
import com.ibm.etools.j2ee.common.SecurityRole;
import com.ibm.etools.j2ee.common.SecurityRoleRef;
import com.ibm.etools.j2ee.plugin.J2EEPlugin;
import com.ibm.etools.webapplication.FilterMapping;
import com.ibm.etools.webapplication.JSPType;
import com.ibm.etools.webapplication.Servlet;
import com.ibm.etools.webapplication.ServletMapping;
import com.ibm.etools.webapplication.ServletType;
import com.ibm.etools.webapplication.WebApp;
import com.ibm.etools.webapplication.presentation.WebapplicationEditor;
import com.ibm.itp.wt.nature.J2EEWebNatureRuntime;
import com.ibm.itp.wt.nature.WebEditModel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.jdt.internal.core.JavaProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.Workbench;

public class SampleWorkspace {
	public static void main(String[] args) throws IOException {
		Display display = new Display();
		open(display, Files.createTempDirectory("workspace").toFile()); //$NON-NLS-1$
		Shell shell = Workbench.getDefault().getShell();
		while (!shell.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
		display.dispose();
	}

	/** Builds the sample workspace in the folder and opens the editor on its web project, which it returns. */
	public static Project open(Display display, File folder) throws IOException {
		Project web = new Project(folder, "SampleWeb"), ejb = new Project(folder, "SampleEJB"), ear = new Project(folder, "SampleEAR");
		File content = new File(folder, "SampleWeb/WebContent/images");
		content.mkdirs();
		for (String jsp : new String[] { "index.jsp", "error.jsp", "new.jsp" })
			Files.writeString(new File(content.getParentFile(), jsp).toPath(), "<html><body>" + jsp + "</body></html>");
		Image icon = new Image(display, 16, 16);
		GC gc = new GC(icon);
		gc.setBackground(display.getSystemColor(SWT.COLOR_DARK_GREEN));
		gc.fillOval(2, 2, 12, 12);
		gc.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { icon.getImageData() };
		loader.save(new File(content, "servlet.png").getPath(), SWT.IMAGE_PNG);
		icon.dispose();

		JavaProject webTypes = (JavaProject) J2EEPlugin.getPlugin().getJavaProject(web);
		webTypes.addType("com.acme.HelloServlet", "javax.servlet.http.HttpServlet");
		webTypes.addType("com.acme.OrderServlet", "javax.servlet.http.HttpServlet");
		JavaProject ejbTypes = (JavaProject) J2EEPlugin.getPlugin().getJavaProject(ejb);
		for (String bean : new String[] { "Account", "Catalog" }) {
			ejbTypes.addType("com.acme.ejb." + bean + "Home", "javax.ejb.EJBHome");
			ejbTypes.addType("com.acme.ejb." + bean, "javax.ejb.EJBObject");
		}

		WebApp webApp = set(new WebApp(), "version", "2.3");
		Servlet hello = set(new Servlet(), "servletName", "Hello", "smallIcon", "images/servlet.png", "webType", set(new ServletType(), "className", "com.acme.HelloServlet"));
		Servlet index = set(new Servlet(), "servletName", "Index", "webType", set(new JSPType(), "jspFile", "/index.jsp"));
		webApp.getServlets().addAll(List.of(hello, index));
		webApp.getServletMappings().add(set(new ServletMapping(), "urlPattern", "/hello", "servlet", hello));
		webApp.getServletMappings().add(set(new ServletMapping(), "urlPattern", "/index", "servlet", index));
		webApp.getFilterMappings().add(set(new FilterMapping(), "filterName", "LogFilter", "servlet", hello));
		for (String role : new String[] { "admin", "manager", "user" })
			webApp.getSecurityRoles().add(set(new SecurityRole(), "roleName", role));
		hello.getSecurityRoleRefs().add(set(new SecurityRoleRef(), "name", "admin", "link", "admin"));
		RefEnum type = CommonPackage.INSTANCE.getEjbRefType();
		EjbRef account = set(new EjbRef(), "name", "ejb/Account", "type", type.refLiteralFor("Entity"), "home", "com.acme.ejb.AccountHome",
			"remote", "com.acme.ejb.Account", "link", "SampleEJB.jar#Account");
		webApp.getEjbRefs().addAll(List.of(account, set(new EjbRef(), "name", "ejb/Catalog", "type", type.refLiteralFor("Session"))));

		WebAppExtension extension = set(new WebAppExtension(), "reloadingEnabled", true, "reloadInterval", 3, "fileServingEnabled", true,
			"defaultErrorPage", "/error.jsp", "autoRequestEncoding", true);
		ServletExtension helloExtension = set(new ServletExtension(), "extendedServlet", hello, "localTransaction",
			set(new LocalTransaction(), "boundary", "BeanMethod", "resolver", "Application", "unresolvedAction", "Rollback"));
		helloExtension.getMarkupLanguages().add(set(new MarkupLanguage(), "name", "WML", "mimeType", "text/vnd.wap.wml"));
		extension.getExtendedServlets().add(helloExtension);
		ServletCachingConfiguration cache = new ServletCachingConfiguration();
		cache.getCachedServlets().add(hello);
		extension.getServletCacheConfigs().add(cache);
		WebAppBinding bindings = new WebAppBinding();
		bindings.getEjbRefBindings().add(set(new EjbRefBinding(), "bindingEjbRef", account, "jndiName", "ejb/com/acme/AccountHome"));

		J2EEWebNatureRuntime webNature = new J2EEWebNatureRuntime(web, new WebEditModel(webApp, extension, bindings));
		EJBNatureRuntime ejbNature = new EJBNatureRuntime(ejb);
		ejbNature.addEnterpriseBean(new EnterpriseBean("Account", "com.acme.ejb.AccountHome", "com.acme.ejb.Account", false), "ejb/com/acme/AccountHome");
		ejbNature.addEnterpriseBean(new EnterpriseBean("Catalog", "com.acme.ejb.CatalogHome", "com.acme.ejb.Catalog", true), "ejb/com/acme/CatalogHome");
		EARNatureRuntime earNature = new EARNatureRuntime(ear, false);
		earNature.addModule("SampleWeb.war", webNature);
		earNature.addModule("SampleEJB.jar", ejbNature);

		Shell shell = new Shell(display);
		shell.setText("Web Deployment Descriptor - SampleWeb");
		shell.setLayout(new FillLayout());
		new Workbench(shell);
		new WebapplicationEditor(web).createPartControl(shell);
		shell.setSize(1000, 650);
		shell.open();
		return web;
	}

	private static <T extends EObject> T set(T object, Object... featureValues) {
		for (int i = 0; i < featureValues.length; i += 2)
			object.eSet((String) featureValues[i], featureValues[i + 1]);
		return object;
	}
}
