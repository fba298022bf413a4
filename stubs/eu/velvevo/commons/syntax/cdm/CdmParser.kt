// Stand-in for an outside library that no registry serves: reads JSON written by CdmSerializer
// through jackson-core and hands its events to an ICdmHandler.
package eu.velvevo.commons.syntax.cdm

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.JsonToken
import eu.velvevo.xml.parser.StopParseException

class CdmParser {
  companion object {
    private val pool = ArrayList<CdmParser>()

    fun getPooledParser(): CdmParser = synchronized(pool) { pool.removeLastOrNull() } ?: CdmParser()

    fun freePooledParser(parser: CdmParser) {
      synchronized(pool) { pool.add(parser) }
    }
  }

  private val factory = JsonFactory()

  /**
   * A syntax error throws StopParseException.
   */
  fun parse(cdm: String, handler: ICdmHandler) {
    try {
      factory.createParser(cdm).use { p ->
        while(true) {
          val token = p.nextToken() ?: break
          // The name of the field that holds the token, "" in an array or at the top.
          val name = p.currentName() ?: ""
          when(token) {
            JsonToken.START_ARRAY -> handler.startArray(name)
            JsonToken.END_ARRAY -> handler.endArray()
            JsonToken.START_OBJECT -> handler.startObject(name)
            JsonToken.END_OBJECT -> handler.endObject()
            JsonToken.FIELD_NAME -> {}
            else -> handler.property(name, p.text)
          }
        }
      }
    } catch(e: JsonProcessingException) {
      throw StopParseException()
    }
  }
}
