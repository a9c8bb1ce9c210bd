/*
 * Empty type; Bridge attaches one to each category-16 fixture as user data.
 */
package app.physics;

public class ContactMarker {
}
