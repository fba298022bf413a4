/*
 * A marker for block-level text material, implemented by TextPara, TextDiv and the list classes.
 */
package eu.velvevo.kdo.material

interface ITextBlock : IMaterial
