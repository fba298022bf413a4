/*
 * Holds a TextTable; the class has no behaviour of its own.
 */
package eu.velvevo.kdo.doer.modeling

import eu.velvevo.kdo.material.TextTable

class TableLayout(val table: TextTable<*>)
