package eu.velvevo.kdo.organizers

import eu.velvevo.commons.syntax.cdm.ICdmHandler
import eu.velvevo.kdo.doer.DoCtx
import eu.velvevo.kdo.doer.IDoerPage
import eu.velvevo.xml.parser.StopParseException

/**
 * Adds an entry for each object of a ref written by DoBreadcrumbs.pageToRef. An object that can't
 * be resolved stops the parse, so the entries before it stay.
 */
class DoBreadcrumbsPageFromRefHandler(private val c: DoCtx, private val entries: MutableList<BreadcrumbEntry>) : ICdmHandler {
  private val props = HashMap<String, String>()

  override fun startObject(name: String) = props.clear()

  override fun property(name: String, value: String) {
    props[name] = value
  }

  override fun endObject() {
    val m = props["m"]?.let { c.materialFromGlobalId(it) }
    if(m == null || m.javaClass.name != props["c"]) throw StopParseException()
    // Doers are Kotlin objects, compared by identity: their single instance is taken.
    val doer = try {
      Class.forName(props["p"] ?: throw StopParseException()).getField("INSTANCE").get(null)
    } catch(e: ReflectiveOperationException) {
      throw StopParseException()
    }
    entries.add(BreadcrumbEntry(m, doer as? IDoerPage<*> ?: throw StopParseException(), props["i"]))
  }
}
