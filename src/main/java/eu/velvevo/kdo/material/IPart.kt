/*
 * A marker kind of material; a composition's ofParts and inParts hand out IPart values.
 */
package eu.velvevo.kdo.material

interface IPart : IMaterial
