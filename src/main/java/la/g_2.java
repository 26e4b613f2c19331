/*
 * Contract with a String a(), plus c returning boolean and b returning String for a y8.e_2.
 */
package la;

public interface g_2 {

	String a();

	boolean c(y8.e_2 value);

	String b(y8.e_2 value);
}
