/*
 * Renders inline text material to a serializer of type O and also flattens it to plain text.
 * writeInline checks the runtime type of an inline node and hands it to the matching write method;
 * writeChars has no body here, so every implementer must supply it, while the other write methods
 * can be overridden as needed. The asString overloads walk the same tree but only append character
 * data. Container nodes are flattened by recursing into their children, so the output keeps the
 * text in child order.
 */
package eu.velvevo.kdo.doer.modeling

import eu.velvevo.kdo.doer.DoCtx
import eu.velvevo.kdo.doer.IDoSerializer
import eu.velvevo.kdo.doer.IDoer
import eu.velvevo.kdo.material.ITextInline
import eu.velvevo.kdo.material.TextChars
import eu.velvevo.kdo.material.TextEmptyLeaf
import eu.velvevo.kdo.material.TextInlineImg
import eu.velvevo.kdo.material.TextInlineStyle
import eu.velvevo.kdo.material.TextObjectLeaf
import eu.velvevo.kdo.material.TextPhrase
import eu.velvevo.kdo.material.TextTextLeaf
import eu.velvevo.kdo.material.TextUlinkRef
import eu.velvevo.kdo.material.TextUlinkURL

interface IDoerInlineText<O : IDoSerializer> : IDoer {

  /**
   * In a when statement the first branch that matches wins. Inline types that no branch names are
   * passed over without writing anything.
   */
  fun writeInline(m: ITextInline, o: O, c: DoCtx)  {
    when(m){
      is TextChars -> writeChars(m, o, c)
      is TextUlinkRef<*,*,*> -> writeUlinkRef(m, o, c)
      is TextPhrase<*,*> -> writePhrase(m, o, c)
      is TextInlineStyle<*,*> -> writeInlineStyle(m, o, c)
      is TextUlinkURL<*, *> -> writeUlinkURL(m, o, c)
      is TextTextLeaf<*> -> writeTextLeaf(m,o,c)
      is TextInlineImg<*,*> -> writeInlineImg(m, o, c)
      is TextEmptyLeaf<*> -> writeEmptyLeaf(m, o, c)
      is TextObjectLeaf<*,*> -> writeObjectLeaf(m, o, c)
    }
  }

  fun writeChars(m: TextChars, o: O, c: DoCtx)
  fun writeUlinkRef(m: TextUlinkRef<*,*,*>, o: O, c: DoCtx) {TODO()}
  fun writeUlinkURL(m: TextUlinkURL<*,*>, o: O, c: DoCtx) {TODO()}
  fun writePhrase(m: TextPhrase<*,*>, o: O, c: DoCtx) {TODO()}
  fun writeInlineStyle(m: TextInlineStyle<*,*>, o: O, c: DoCtx) {TODO()}
  fun writeTextLeaf(m: TextTextLeaf<*>, o: O, c: DoCtx) {TODO()}
  fun writeInlineImg(m: TextInlineImg<*,*>, o: O, c: DoCtx) {TODO()}
  fun writeObjectLeaf(m: TextObjectLeaf<*,*>, o: O, c: DoCtx) {TODO()}
  fun writeEmptyLeaf(m: TextEmptyLeaf<*>, o: O, c: DoCtx) {TODO()}

  /**
   * Only TextChars contributes characters of its own. TextInlineImg, TextEmptyLeaf, TextObjectLeaf
   * and any other unlisted type append nothing. For example, a phrase holding the chars "a" and
   * then an image yields "a".
   */
  fun asString(m: ITextInline, sb: Appendable, c: DoCtx) {
    when(m){
      is TextChars -> asString(m, sb, c)
      is TextPhrase<*,*> -> asString(m, sb, c)
      is TextInlineStyle<*,*> -> asString(m, sb, c)
      is TextTextLeaf<*> -> asString(m, sb, c)
      is TextUlinkRef<*,*,*> -> asString(m, sb, c)
      is TextUlinkURL<*,*> -> asString(m, sb, c)
    }
  }

  /**
   * This is the leaf case that ends the recursion from the container overloads.
   */
  fun asString(m: TextChars, sb: Appendable, c: DoCtx) {
    sb.append(m.chars)
  }

  /**
   * Each child is appended in iteration order, through the overload that matches its static type.
   */
  fun asString(m: TextPhrase<*,*>, sb: Appendable, c: DoCtx) {
    m.forEach { asString(it, sb, c) }
  }

  fun asString(m: TextInlineStyle<*,*>, sb: Appendable, c: DoCtx) {
    m.forEach { asString(it, sb, c) }
  }

  fun asString(m: TextTextLeaf<*>, sb: Appendable, c: DoCtx) {
    m.forEach { asString(it, sb, c) }
  }

  /**
   * Only the link's child text is kept; no target is appended.
   */
  fun asString(m: TextUlinkRef<*, *, *>, sb: Appendable, c: DoCtx) {
    m.forEach { asString(it, sb, c) }
  }

  fun asString(m: TextUlinkURL<*, *>, sb: Appendable, c: DoCtx) {
    m.forEach { asString(it, sb, c) }
  }
}
