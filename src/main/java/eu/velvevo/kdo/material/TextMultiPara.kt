/*
 * A MaterialSet of text blocks; unlike the others, it is neither a block nor inline itself.
 */
package eu.velvevo.kdo.material

import org.w3c.dom.Node

open class TextMultiPara<B : ITextBlock>(parent: IMaterial?, node: Node? = null) : MaterialSet<B>(parent, node)
