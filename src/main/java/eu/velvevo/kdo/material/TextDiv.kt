/*
 * A text block whose children are text blocks of type B, kept in list order.
 */
package eu.velvevo.kdo.material

import org.w3c.dom.Node

open class TextDiv<M : IMeta, B : ITextBlock>(parent: IMaterial?, node: Node? = null) : MaterialSet<B>(parent, node), ITextBlock
