package app.proxy;

/**
 * Representation of Java primitive type.
 */
enum PrimitiveType
{
	/**
	 * One constant per primitive type; void has none.
	 */
	Byte,
	Short,
	Int,
	Long,
	Float,
	Double,
	Char,
	Boolean
}
