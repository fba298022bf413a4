/*
 * A paragraph: a block-level MaterialSet of inline children of type I.
 */
package eu.velvevo.kdo.material

import org.w3c.dom.Node

open class TextPara<M : IMeta, I : ITextInline>(parent: IMaterial?, node: Node? = null) : MaterialSet<I>(parent, node), ITextBlock
