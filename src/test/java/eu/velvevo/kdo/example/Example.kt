/*
 * A runnable example. main parses an XML file as a Doc and registers its start section as the root
 * page of a DoBreadcrumbs organizer. It then writes every page: each SectionPage prints its ref
 * and its section's text as HTML, and adds child pages for the section's parts. Given a second
 * argument, main reads it as a ref and prints the global ids along that page's breadcrumb.
 */
package eu.velvevo.kdo.example

import com.scenari.src.ISrcNode
import eu.velvevo.kdo.doer.DoCtx
import eu.velvevo.kdo.doer.IDoHtml
import eu.velvevo.kdo.doer.IDoerPage
import eu.velvevo.kdo.doer.modeling.IDoerText
import eu.velvevo.kdo.doout.IXmlEltAttributesControler
import eu.velvevo.kdo.gen.DoSiteMgrBase
import eu.velvevo.kdo.gen.DoSitePageBase
import eu.velvevo.kdo.material.IComposition
import eu.velvevo.kdo.material.IMaterial
import eu.velvevo.kdo.material.IMaterialRoot
import eu.velvevo.kdo.material.IMeta
import eu.velvevo.kdo.material.IPart
import eu.velvevo.kdo.material.ITextBlock
import eu.velvevo.kdo.material.ITextInline
import eu.velvevo.kdo.material.TextChars
import eu.velvevo.kdo.material.TextMultiPara
import eu.velvevo.kdo.material.TextPara
import eu.velvevo.kdo.organizers.Breadcrumb
import eu.velvevo.kdo.organizers.BreadcrumbEntry
import eu.velvevo.kdo.organizers.DoBreadcrumbs
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.Text
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Lists a node's DOM children in order, since a NodeList is not a Kotlin collection.
 */
private fun Node.kids() = (0 until childNodes.length).map { childNodes.item(it) }

/**
 * The root over the document element of the XML file [srcUri]; its start is the section inside it.
 */
class Doc(override val srcUri: String) : IMaterialRoot, ISrcNode {
  /**
   * The file is parsed in the constructor, so a missing or malformed file throws here.
   */
  override val node: Element = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(File(srcUri)).documentElement
  /**
   * Only the first child element becomes the start; if there is none, start is null.
   */
  private val start = node.kids().filterIsInstance<Element>().firstOrNull()?.let { Section(this, it) }
  override fun getSrcNode() = this
  override fun getStart(): Section? = start
}

/**
 * An element: its parts are its child elements, its text the text nodes directly under it.
 */
class Section(private val parent: IMaterial, override val node: Element) : IComposition, IPart {
  val parts = ArrayList<Section>()
  val text = TextMultiPara<ITextBlock>(this, node)

  init {
    // Declaring id as the ID attribute lets DOM getElementById find this element.
    if(node.hasAttribute("id")) node.setIdAttribute("id", true)
    val para = TextPara<IMeta, ITextInline>(text, node)
    text.add(para)
    for(n in node.kids()) when(n) {
      is Element -> parts.add(Section(this, n))
      is Text -> if(n.data.isNotBlank()) para.add(TextChars(para, n.data.trim(), n))
    }
  }

  override fun getParent() = parent
  override fun ofParts(cb: (IPart) -> Unit) = parts.forEach(cb)
  override fun <T> inParts(cb: (IPart) -> T?) = parts.firstNotNullOfOrNull(cb)
}

class HtmlOut(private val sb: StringBuilder = StringBuilder()) : IDoHtml, Appendable by sb {
  override fun toString() = sb.toString()
}

open class HtmlText : IDoerText<TextMultiPara<ITextBlock>, HtmlOut> {
  override fun writePara(m: TextPara<*, *>, o: HtmlOut, c: DoCtx) {
    o.append("<p>")
    writeChildren(m, o, c)
    o.append("</p>")
  }

  /**
   * Chars go through writeValue, which escapes them: "a<b" comes out as "a&lt;b".
   */
  override fun writeChars(m: TextChars, o: HtmlOut, c: DoCtx) = IXmlEltAttributesControler.STREAM.writeValue("", m.chars, o)
}

/**
 * Prints the page's ref and the section's text, and adds a child page for each part.
 */
object SectionPage : IDoerPage<Section> {
  override fun writePage(m: Section, c: DoCtx) {
    // These casts need a DoSiteMgrBase page with a DoBreadcrumbs ctrl; any other setup throws.
    val page = c.siteMgr.doingPage as DoSitePageBase
    val organizer = page.ctrl as DoBreadcrumbs
    val o = HtmlOut()
    HtmlText().writeText(m.text, o, c)
    // Child pages added here are written later in the same doPages loop.
    for(part in m.parts) organizer.getOrAddChildPage(part, this)
    println(organizer.pageToRef(page, c) + " " + o)
  }
}

fun main(args: Array<String>) {
  val doc = Doc(args[0])
  val site = DoSiteMgrBase()
  val c = DoCtx(site, mapOf(doc.srcUri to doc))
  val organizer = DoBreadcrumbs().apply { this.c = c }
  // getStart() is non-null only when the document element has a child element.
  organizer.getOrAddRootPage(doc.getStart()!!, SectionPage)
  site.doPages(c)
  if(args.size > 1) {
    val breadcrumb = organizer.pageFromRef(args[1], null, null, c)?.props?.get(Breadcrumb::class.java)
    println(breadcrumb?.joinToString(" ") { (it as BreadcrumbEntry).m.globalId } ?: "no page")
  }
}
