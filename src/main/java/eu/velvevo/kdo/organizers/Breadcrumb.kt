package eu.velvevo.kdo.organizers

import eu.velvevo.kdo.doer.IDoerPage
import eu.velvevo.kdo.material.IMaterial

/**
 * The first [size] entries of [entries], the last one being [last]: a breadcrumb made from
 * another shares its entries.
 */
open class Breadcrumb(private val entries: List<Any>, override val size: Int, private val last: Any) : AbstractList<Any>() {
  companion object {
    fun root(entry: Any): Breadcrumb = Breadcrumb(emptyList(), 1, entry)
  }

  override fun get(index: Int): Any = if(index == size - 1) last else entries[index]

  fun newWithChild(m: IMaterial, doer: IDoerPage<*>, id: String?): Breadcrumb = Breadcrumb(this, size + 1, BreadcrumbEntry(m, doer, id))

  fun newWithSibling(m: IMaterial, doer: IDoerPage<*>, id: String?): Breadcrumb = Breadcrumb(entries, size, BreadcrumbEntry(m, doer, id))

  /**
   * Keeps the entries 0..[depth]: depth 0 is the root.
   */
  fun subBreadcrumb(depth: Int): Breadcrumb = Breadcrumb(entries, depth + 1, get(depth))
}
