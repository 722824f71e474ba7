/*
 * Appends fixed sequences of straight-line path commands to a Compose PathBuilder, which records
 * each call as one node, in call order, and draws nothing itself. Methods named new… create a
 * builder and open it with moveTo; all but one hand the builder back still open, so a caller can
 * extend it with the methods that take a builder. Methods named trace… end with close and return
 * the builder's node list, while draw… methods only append. Relative commands are offsets from
 * wherever the previous node ends, so the order of calls decides the shape. Methods that take a
 * builder continue from the caller's current point unless they begin with moveTo.
 */
package p;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathBuilderRuns {
   /**
    * Adds an absolute vertical line, a signed horizontal offset and a close, then returns every
    * node the builder holds, including those the caller appended earlier. Example after
    * moveTo(2,3): the vertical line to 10 reaches (2,10), offset 5 reaches (7,10), and close draws
    * back to (2,3), giving a right triangle.
    */
   public static List traceVertHorizRelClose(PathBuilder builder, float verticalLineToY, float horizontalLineToRelativeX) {
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.close();
      return builder.getNodes();
   }

   /**
    * The vertical target is an absolute y, so the x from moveTo is kept: moveTo(4,1) and then 9
    * ends at (4,9), with the subpath left open.
    */
   public static PathBuilder newPathMoveVertLine(float moveX, float moveY, float verticalLineToY) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.verticalLineTo(verticalLineToY);
      return builder;
   }

   /**
    * Three relative steps and a close. From (0,0), offsets 4, 6 and -4 visit (0,4), (6,4) and
    * (6,0), and close adds the fourth side back to (0,0), so a rectangle is drawn from three
    * explicit sides.
    */
   public static List traceVertRelHorizRelVertRelClose(
      PathBuilder builder, float verticalLineToRelativeY, float horizontalLineToRelativeX, float verticalLineToRelativeY2
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY2);
      builder.close();
      return builder.getNodes();
   }

   /**
    * From (1,1), offset 3 goes to (4,1), and the absolute vertical line to 5 ends at (4,5);
    * nothing is closed.
    */
   public static PathBuilder newPathMoveHorizRelVert(float moveX, float moveY, float horizontalLineToRelativeX, float verticalLineToY) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineTo(verticalLineToY);
      return builder;
   }

   /**
    * lineTo sets both coordinates, so the horizontal line keeps its y and the vertical line keeps
    * the horizontal line's x. From (0,0), lineTo(2,2), then horizontal to 6 reaches (6,2),
    * vertical to 0 reaches (6,0), and close returns to the last moveTo point.
    */
   public static List traceLineHorizVertClose(PathBuilder builder, float lineToX, float lineToY, float horizontalLineToX, float verticalLineToY) {
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineTo(verticalLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Same node order as the new…Close method below, but it appends to the caller's builder and
    * returns nothing; the caller reads the nodes itself when it needs them.
    */
   public static void drawHorizRelVertRelHorizRelClose(
      PathBuilder builder, float horizontalLineToRelativeX, float verticalLineToRelativeY, float horizontalLineToRelativeX2
   ) {
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX2);
      builder.close();
   }

   /**
    * The only new… method in this class that closes the path and returns the node list, not the
    * builder. Example: (1,1) with 4, 2 and -4 visits (5,1), (5,3) and (1,3), and close joins
    * (1,1).
    */
   public static List newPathMoveHorizRelVertRelHorizRelClose(
      float moveX, float moveY, float horizontalLineToRelativeX, float verticalLineToRelativeY, float horizontalLineToRelativeX2
   ) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX2);
      builder.close();
      return builder.getNodes();
   }

   /**
    * The two absolute calls ignore how far the relative ones moved. From (0,0), offsets 3 and 3
    * reach (3,3), horizontal to 0 reaches (0,3), and vertical to 0 reaches (0,0), so close has no
    * distance left to cover.
    */
   public static void drawHorizRelVertRelHorizVertClose(
      PathBuilder builder, float horizontalLineToRelativeX, float verticalLineToRelativeY, float horizontalLineToX, float verticalLineToY
   ) {
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineTo(verticalLineToY);
      builder.close();
   }

   /**
    * The lineTo target is absolute, so where the diagonal ends does not depend on the size of the
    * vertical step before it.
    */
   public static PathBuilder newPathMoveVertRelLine(
      float moveX, float moveY, float verticalLineToRelativeY, float lineToX, float lineToY
   ) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.lineTo(lineToX, lineToY);
      return builder;
   }

   /**
    * Only one new corner is added, so unless earlier nodes supply more points, the closed shape is
    * a segment drawn out and back.
    */
   public static List traceLineClose(PathBuilder builder, float lineToX, float lineToY) {
      builder.lineTo(lineToX, lineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * From (0,0), lineTo(3,4) followed by a horizontal line to 8 ends at (8,4).
    */
   public static PathBuilder newPathMoveLineHoriz(float moveX, float moveY, float lineToX, float lineToY, float horizontalLineToX) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineTo(horizontalLineToX);
      return builder;
   }

   /**
    * After lineTo(a,b) and a horizontal line to c, the current point is (c,b), and close then
    * joins it to the subpath start.
    */
   public static List traceLineHorizClose(PathBuilder builder, float lineToX, float lineToY, float horizontalLineToX) {
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Because the last call is absolute, the path can end exactly at its start. From (0,0), offsets
    * +5 and +3 reach (5,3), offset -5 reaches (0,3), and vertical to 0 returns to (0,0).
    */
   public static List traceHorizVertRelHorizVertClose(
      PathBuilder builder, float horizontalLineToRelativeX, float verticalLineToRelativeY, float horizontalLineToRelativeX2, float verticalLineToY
   ) {
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX2);
      builder.verticalLineTo(verticalLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * There is no close: the subpath stays open at the end of the second horizontal step, for the
    * caller to continue.
    */
   public static void drawVertHorizVertHorizRel(
      PathBuilder builder, float verticalLineToY, float horizontalLineToRelativeX, float verticalLineToY2, float horizontalLineToRelativeX2
   ) {
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineTo(verticalLineToY2);
      builder.horizontalLineToRelative(horizontalLineToRelativeX2);
   }

   /**
    * close ends the caller's subpath first, so the following moveTo opens a new one; a later close
    * returns to (moveX, moveY), not to the earlier start.
    */
   public static void drawVertRelHorizCloseMove(
      PathBuilder builder, float verticalLineToRelativeY, float horizontalLineToX, float moveX, float moveY
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   /**
    * The relative vertical step is measured from (lineToX, lineToY): lineTo(2,2) with offset 3
    * reaches (2,5), and then the horizontal line moves x only.
    */
   public static void drawLineVertRelHoriz(
      PathBuilder builder, float lineToX, float lineToY, float verticalLineToRelativeY, float horizontalLineToX
   ) {
      builder.lineTo(lineToX, lineToY);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineTo(horizontalLineToX);
   }

   public static void drawVertRelHorizVertHorizRel(
      PathBuilder builder, float verticalLineToRelativeY, float horizontalLineToX, float verticalLineToY, float horizontalLineToRelativeX
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
   }

   /**
    * From (0,0), lineTo(1,1), then offset 4 reaches (5,1), and vertical to 6 ends at (5,6).
    */
   public static void drawLineHorizRelVert(
      PathBuilder builder, float lineToX, float lineToY, float horizontalLineToRelativeX, float verticalLineToY
   ) {
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineTo(verticalLineToY);
   }

   /**
    * lineToRelative moves by both offsets at once: from (2,2), offset (3,-1) reaches (5,1), and a
    * horizontal offset of 4 then reaches (9,1).
    */
   public static PathBuilder newPathMoveLineRelHorizRel(
      float moveX, float moveY, float relativeLineToX, float relativeLineToY, float horizontalLineToRelativeX
   ) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      return builder;
   }

   /**
    * From (0,0), lineTo(3,3), then vertical to 0 reaches (3,0), and close returns to (0,0), giving
    * a right triangle.
    */
   public static List traceLineVertClose(PathBuilder builder, float lineToX, float lineToY, float verticalLineToY) {
      builder.lineTo(lineToX, lineToY);
      builder.verticalLineTo(verticalLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Same node order as drawHorizRelVertRelHorizVertClose, but it also returns the node list
    * afterwards.
    */
   public static List traceHorizRelVertRelHorizVertClose(
      PathBuilder builder, float horizontalLineToRelativeX, float verticalLineToRelativeY, float horizontalLineToX, float verticalLineToY
   ) {
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineTo(verticalLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * The last two calls are absolute, so only the first step depends on the caller's current
    * point.
    */
   public static void drawVertRelHorizVertHoriz(
      PathBuilder builder, float verticalLineToRelativeY, float horizontalLineToX, float verticalLineToY, float horizontalLineToX2
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineTo(horizontalLineToX2);
   }

   /**
    * Same nodes as drawHorizRelVertRelHorizRelClose, followed by returning the builder's node
    * list.
    */
   public static List traceHorizRelVertRelHorizRelClose(
      PathBuilder builder, float horizontalLineToRelativeX, float verticalLineToRelativeY, float horizontalLineToRelativeX2
   ) {
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX2);
      builder.close();
      return builder.getNodes();
   }

   /**
    * From (0,0), offset (4,0) reaches (4,0), lineTo(2,3) adds the apex, and close returns to
    * (0,0), forming a triangle.
    */
   public static void drawRelLineLineClose(
      PathBuilder builder, float relativeLineToX, float relativeLineToY, float lineToX, float lineToY
   ) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.lineTo(lineToX, lineToY);
      builder.close();
   }

   /**
    * All three steps are relative, so the whole run shifts with the caller's current point: from
    * (0,0), offsets 2, 3 and (1,1) end at (4,3).
    */
   public static void drawVertRelHorizRelLineRel(
      PathBuilder builder, float verticalLineToRelativeY, float horizontalLineToRelativeX, float relativeLineToX, float relativeLineToY
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.lineToRelative(relativeLineToX, relativeLineToY);
   }

   /**
    * The absolute lineTo after two relative steps can reach any point; close then joins that point
    * to the subpath start.
    */
   public static void drawHorizRelVertRelLineClose(
      PathBuilder builder, float horizontalLineToRelativeX, float verticalLineToRelativeY, float lineToX, float lineToY
   ) {
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.lineTo(lineToX, lineToY);
      builder.close();
   }

   /**
    * After the relative line, the horizontal line fixes x, and the relative vertical step is
    * measured from that new x.
    */
   public static void drawRelLineHorizVertRel(
      PathBuilder builder, float relativeLineToX, float relativeLineToY, float horizontalLineToX, float verticalLineToRelativeY
   ) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
   }

   /**
    * Begins with moveTo, so this method starts a new subpath at (moveX, moveY) rather than
    * continuing from the caller's current point.
    */
   public static void drawMoveHorizRelVert(
      PathBuilder builder, float moveX, float moveY, float horizontalLineToRelativeX, float verticalLineToY
   ) {
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineTo(verticalLineToY);
   }

   /**
    * The two vertical offsets add up. With 2, then a line of (1,0), then 3, the net move is 5 down
    * and 1 across.
    */
   public static void drawVertRelLineRelVertRel(
      PathBuilder builder, float verticalLineToRelativeY, float relativeLineToX, float relativeLineToY, float verticalLineToRelativeY2
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.verticalLineToRelative(verticalLineToRelativeY2);
   }

   /**
    * From (0,0), vertical to 4, then offset 2 reaches (2,4), offset -4 reaches (2,0), and
    * horizontal to 0 ends at (0,0), left unclosed.
    */
   public static void drawVertHorizRelVertRelHoriz(
      PathBuilder builder, float verticalLineToY, float horizontalLineToRelativeX, float verticalLineToRelativeY, float horizontalLineToX
   ) {
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineTo(horizontalLineToX);
   }
}
