// Stand-in for an outside library that no registry serves: ends a parse early.
package eu.velvevo.xml.parser

class StopParseException : RuntimeException()
