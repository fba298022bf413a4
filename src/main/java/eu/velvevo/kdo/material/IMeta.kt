/*
 * A marker kind of material; the Text classes take it as their M type parameter.
 */
package eu.velvevo.kdo.material

interface IMeta : IMaterial
