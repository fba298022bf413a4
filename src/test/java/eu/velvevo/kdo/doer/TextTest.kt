/*
 * Tests HtmlText on a small tree built in the constructor. One paragraph holds the chars "a<b",
 * then a phrase with "c" and a nested phrase "d", then an inline image, then the chars "e".
 * writesText overrides how phrases, images and areas are written and checks the resulting HTML.
 * asString checks the plain-text concatenation.
 */
package eu.velvevo.kdo.doer

import eu.velvevo.kdo.example.HtmlOut
import eu.velvevo.kdo.example.HtmlText
import eu.velvevo.kdo.gen.DoSiteMgrBase
import eu.velvevo.kdo.material.IMaterial
import eu.velvevo.kdo.material.IMeta
import eu.velvevo.kdo.material.ITextBlock
import eu.velvevo.kdo.material.ITextInline
import eu.velvevo.kdo.material.TextArea
import eu.velvevo.kdo.material.TextChars
import eu.velvevo.kdo.material.TextInlineImg
import eu.velvevo.kdo.material.TextMultiPara
import eu.velvevo.kdo.material.TextPara
import eu.velvevo.kdo.material.TextPhrase
import kotlin.test.Test
import kotlin.test.assertEquals

class TextTest {
  private val c = DoCtx(DoSiteMgrBase())
  private val text = TextMultiPara<ITextBlock>(null)
  private val para = TextPara<IMeta, ITextInline>(text).also { text.add(it) }

  /**
   * The chars get a null parent, because the tests only walk down the tree.
   */
  private fun MutableList<ITextInline>.chars(s: String) = add(TextChars(null, s))

  init {
    para.chars("a<b")
    val phrase = TextPhrase<IMeta, ITextInline>(para).also { para.add(it) }
    phrase.chars("c")
    para.add(TextInlineImg<IMeta, IMaterial>(para))
    TextPhrase<IMeta, ITextInline>(phrase).also { phrase.add(it) }.chars("d")
    para.chars("e")
  }

  @Test fun writesText() {
    val area = TextArea<IMeta>(text).also { text.add(it) }
    // Both inline and block: written as inline.
    object : TextPhrase<IMeta, ITextInline>(area), ITextBlock {}.also { area.add(it) }.chars("f")
    val doer = object : HtmlText() {
      override fun writePhrase(m: TextPhrase<*, *>, o: HtmlOut, c: DoCtx) {
        o.append("<em>")
        writeChildren(m, o, c)
        o.append("</em>")
      }

      override fun writeInlineImg(m: TextInlineImg<*, *>, o: HtmlOut, c: DoCtx) {
        o.append("<img/>")
      }

      override fun writeArea(m: TextArea<*>, o: HtmlOut, c: DoCtx) {
        o.append("<div>")
        writeChildren(m, o, c)
        o.append("</div>")
      }
    }
    val o = HtmlOut()
    doer.writeText(text, o, c)
    // The '<' is escaped by writeChars, and each nested phrase becomes its own em element.
    assertEquals("<p>a&lt;b<em>c<em>d</em></em><img/>e</p><div><em>f</em></div>", o.toString())
  }

  @Test fun asString() {
    // asString keeps only the characters: no markup, no escaping, and the image adds nothing.
    assertEquals("a<bcde", HtmlText().asString(para, StringBuilder(), c).toString())
  }
}
