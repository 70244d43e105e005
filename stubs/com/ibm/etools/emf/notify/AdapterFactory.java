// Stand-in for IBM EMF's adapter factory, which the viewers' providers are made with.
package com.ibm.etools.emf.notify;

public interface AdapterFactory {
}
