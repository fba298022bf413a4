/*
 * An inline MaterialSet of inline children of type I; M and R appear only as type parameters.
 */
package eu.velvevo.kdo.material

import org.w3c.dom.Node

open class TextUlinkRef<M : IMeta, I : ITextInline, R : IMaterial>(parent: IMaterial?, node: Node? = null) : MaterialSet<I>(parent, node), ITextInline
