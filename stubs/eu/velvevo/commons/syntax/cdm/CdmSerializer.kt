// Stand-in for an outside library that no registry serves: writes CDM events as JSON through
// jackson-core.
package eu.velvevo.commons.syntax.cdm

import com.fasterxml.jackson.core.JsonFactory
import java.io.StringWriter

class CdmSerializer {
  private val writer = StringWriter()
  private val gen = JsonFactory().createGenerator(writer)

  /**
   * The text written so far.
   */
  val appendable: Appendable get() {
    gen.flush()
    return writer
  }

  // A name is written only inside an object.
  private fun name(name: String) {
    if(gen.outputContext.inObject()) gen.writeFieldName(name)
  }

  fun startArray(name: String) {
    name(name)
    gen.writeStartArray()
  }

  fun endArray() = gen.writeEndArray()

  fun startObject(name: String) {
    name(name)
    gen.writeStartObject()
  }

  fun endObject() = gen.writeEndObject()

  fun property(name: String, value: String) {
    name(name)
    gen.writeString(value)
  }
}
