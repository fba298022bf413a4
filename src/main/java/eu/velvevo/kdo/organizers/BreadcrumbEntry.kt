/*
 * One breadcrumb step, made of a material, the doer of its page and an optional id; as a data
 * class it compares by value.
 */
package eu.velvevo.kdo.organizers

import eu.velvevo.kdo.doer.IDoerPage
import eu.velvevo.kdo.material.IMaterial

data class BreadcrumbEntry(val m: IMaterial, val doer: IDoerPage<*>, val id: String?)
