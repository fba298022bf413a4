/*
 * A text block whose children are other text blocks, kept in list order.
 */
package eu.velvevo.kdo.material

import org.w3c.dom.Node

open class TextArea<M : IMeta>(parent: IMaterial?, node: Node? = null) : MaterialSet<ITextBlock>(parent, node), ITextBlock
