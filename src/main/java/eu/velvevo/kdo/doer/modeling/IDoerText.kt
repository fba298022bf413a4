/*
 * Extends inline rendering to block-level text, keeping the same serializer type O. writeText
 * walks the top-level blocks of a multi-paragraph text, and writeBlock sends each block to the
 * write method for its kind. writeChildren handles sets that mix inline and block material,
 * routing each member to writeInline or writeBlock so nesting is followed in either direction.
 * tableLayout builds a TableLayout for a given table.
 */
package eu.velvevo.kdo.doer.modeling

import eu.velvevo.kdo.doer.DoCtx
import eu.velvevo.kdo.doer.IDoSerializer
import eu.velvevo.kdo.material.ITextBlock
import eu.velvevo.kdo.material.ITextInline
import eu.velvevo.kdo.material.MaterialSet
import eu.velvevo.kdo.material.TextArea
import eu.velvevo.kdo.material.TextDiv
import eu.velvevo.kdo.material.TextEmptyBlock
import eu.velvevo.kdo.material.TextExtBlock
import eu.velvevo.kdo.material.TextGrid
import eu.velvevo.kdo.material.TextItemizedList
import eu.velvevo.kdo.material.TextMultiPara
import eu.velvevo.kdo.material.TextOrderedList
import eu.velvevo.kdo.material.TextPara
import eu.velvevo.kdo.material.TextSimpleList
import eu.velvevo.kdo.material.TextTable

interface IDoerText<T :TextMultiPara<ITextBlock>, O : IDoSerializer> : IDoerInlineText<O> {

  // Returns a fresh map on each call, so layouts are not kept between calls.
  private fun getTables() = HashMap<TextTable<*>, TableLayout>()
  fun tableLayout(table: TextTable<*>): TableLayout {
    return getTables().getOrPut(table) { TableLayout(table) }
  }

  /**
   * When m is null, nothing is written. Otherwise blocks are written in iteration order.
   */
  fun writeText(m: T?, o: O, c: DoCtx){
    m?.forEach { writeBlock(it, o, c) }
  }

  /**
   * Returns the same Appendable it was given, so a call can be chained. For example,
   * asString(para, StringBuilder(), c).toString() gives the paragraph's flattened text.
   */
  fun <A: Appendable> asString(m : TextPara<*,*>, sb : A, c: DoCtx) : A {
    m.forEach { asString(it,sb, c) }
    return sb
  }

  /**
   * Unlisted block types write nothing.
   */
  fun writeBlock(m: ITextBlock, o: O, c: DoCtx){
    // The first branch that matches by runtime type is the one used.
    when(m){
      is TextPara<*,*> -> writePara(m, o, c)
      is TextSimpleList<*,*> -> writeSimpleList(m, o, c)
      is TextItemizedList<*,*> -> writeItemizedList(m, o, c)
      is TextOrderedList<*,*> -> writeOrderedList(m, o, c)
      is TextTable<*> -> writeTable(m, o, c)
      is TextDiv<*, *> -> writeDiv(m, o, c)
      is TextGrid<*> -> writeGrid(m, o, c)
      is TextArea<*> -> writeArea(m, o, c)
      is TextEmptyBlock<*> -> writeEmptyBlock(m, o, c)
      is TextExtBlock<*,*> -> writeExtBlock(m, o, c)
    }
  }

  fun writeChildren(m: MaterialSet<*>, o: O, c: DoCtx) {
    // The inline check comes first, so a member that is both inline and block goes to writeInline.
    // Members that are neither are skipped.
    m.forEach { if (it is ITextInline) writeInline(it, o, c) else if (it is ITextBlock) writeBlock(it, o, c) }
  }

  fun writePara(m: TextPara<*,*>, o: O, c: DoCtx){TODO()}
  fun writeSimpleList(m: TextSimpleList<*,*>, o: O, c: DoCtx){TODO()}
  fun writeItemizedList(m: TextItemizedList<*,*>, o: O, c: DoCtx){TODO()}
  fun writeOrderedList(m: TextOrderedList<*,*>, o: O, c: DoCtx){TODO()}
  fun writeTable(m: TextTable<*>, o: O, c: DoCtx){TODO()}
  fun writeGrid(m: TextGrid<*>, o: O, c: DoCtx){TODO()}
  fun writeArea(m: TextArea<*>, o: O, c: DoCtx){TODO()}
  fun writeEmptyBlock(m: TextEmptyBlock<*>, o: O, c: DoCtx){TODO()}
  fun writeExtBlock(m: TextExtBlock<*,*>, o: O, c: DoCtx){TODO()}
  fun writeDiv(m: TextDiv<*,*>, o: O, c: DoCtx){TODO()}
}
