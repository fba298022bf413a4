package eu.velvevo.kdo.doout

interface IXmlEltAttributesControler {
  companion object {
    /**
     * Attributes are processed by streaming: only the first appearance is taken into account.
     */
    val STREAM: IXmlEltAttributesControler = object : IXmlEltAttributesControler {
      // Each add is written immediately, so nothing is held between elements.
      override fun add(name: String, value: CharSequence?, out: Appendable) = write(name, value, out)
    }

    /**
     * Attributes with the same name are processed by "last win" overriding.
     */
    val LAST_WIN: IXmlEltAttributesControler = object : IXmlEltAttributesControler {
      private var atts: MutableMap<String, CharSequence?>? = null
      // Under assertions, fails if an earlier element's attributes were never flushed by onEndElt.
      override fun onStartElt() = assert(atts == null)
      override fun onEndElt(out: Appendable) {
        // Null values are skipped, so adding null last removes an earlier value of that name.
        atts?.forEach { (n, v) -> if (v != null) write(n, v, out) }
        atts = null
      }
      override fun add(name: String, value: CharSequence?, out: Appendable) {
        // The map is created only on first add; a name keeps the place where it was first added.
        if (atts == null) atts = LinkedHashMap()
        atts!![name] = value
      }
    }
  }

  fun onStartElt() {}
  fun onEndElt(out: Appendable) {}
  fun add(name: String, value: CharSequence?, out: Appendable)

  /**
   * Writes an attribute with its [value] on [out].
   * Remember: value is only written if not `null`!
   */
  fun write(name: String, value: CharSequence?, out: Appendable) {
    if (value == null) return
    out.append(' ').append(name).append('=').append('"')
    writeValue(name, value, out)
    out.append('"')
  }

  /**
   * Writes the [v]alue of an attribute [name] on [out].
   * Only Char.Entities are replaced for an attribute.
   */
  fun writeValue(name: String, v: CharSequence, out: Appendable) {
    for (i in 0 until v.length) {
      val c = v[i]
      // Newline becomes &#10; so XML attribute normalisation keeps it; carriage returns are
      // dropped.
      when (c) {
        '<' -> out.append("&lt;")
        '>' -> out.append("&gt;")
        '&' -> out.append("&amp;")
        '"' -> out.append("&quot;")
        '\n' -> out.append("&#10;")
        '\r' -> Unit
        else -> out.append(c)
      }
    }
  }
}
