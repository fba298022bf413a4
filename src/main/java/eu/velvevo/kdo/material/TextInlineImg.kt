/*
 * An inline MaterialSet whose children are of type R.
 */
package eu.velvevo.kdo.material

import org.w3c.dom.Node

open class TextInlineImg<M : IMeta, R : IMaterial>(parent: IMaterial?, node: Node? = null) : MaterialSet<R>(parent, node), ITextInline
