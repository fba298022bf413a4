// Stand-in for an outside library that no registry serves: the events of a CDM text.
package eu.velvevo.commons.syntax.cdm

interface ICdmHandler {
  fun startArray(name: String) {}
  fun endArray() {}
  fun startObject(name: String) {}
  fun endObject() {}
  fun property(name: String, value: String) {}
}
