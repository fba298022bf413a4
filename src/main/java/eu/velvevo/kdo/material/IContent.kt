/*
 * A marker interface that extends IMaterial and has no members of its own.
 */
package eu.velvevo.kdo.material

interface IContent : IMaterial
