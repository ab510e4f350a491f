/*
 * The two drawing tool modes, PEN and ERASER.
 */
package bhakti.happy.diwali.colouring.greetings;

enum BrushMode2 {
	PEN, ERASER
}
