/*
 * A page of the site for a material of type M, with optional DoProps.
 */
package eu.velvevo.kdo.dosite

import eu.velvevo.kdo.material.IMaterial
import eu.velvevo.kdo.util.DoProps

interface IDoSitePage<M : IMaterial> {
  val props: DoProps?
}
