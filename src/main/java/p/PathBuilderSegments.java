/*
 * Holds more fixed sequences of the same PathBuilder commands. new… methods start a builder with
 * moveTo and return it, trace… methods end with close and return the builder's node list, and
 * draw… methods append to a builder the caller supplies. Each call adds one node in order:
 * relative nodes are measured from where the previous node ends, and close returns to the start of
 * the current subpath. Several draw… methods begin with close or end with moveTo, so that
 * sequences can be chained across subpaths.
 */
package p;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathBuilderSegments {
   /**
    * From a start at (1,1), offset (3,0) and close give a line out to (4,1) and back.
    */
   public static List traceRelLineClose(PathBuilder builder, float relativeLineToX, float relativeLineToY) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Only opens the subpath: the new builder holds this single node, and (moveX, moveY) is where a
    * later close returns.
    */
   public static PathBuilder newPathMove(float moveX, float moveY) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      return builder;
   }

   /**
    * The relative line starts where the vertical step ends: from (0,0), offset 2 and then (3,-2)
    * reach (3,0) before close.
    */
   public static List traceVertRelLineRelClose(PathBuilder builder, float verticalLineToRelativeY, float relativeLineToX, float relativeLineToY) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * From (1,1), vertical offset 2 reaches (1,3), and horizontal offset 4 reaches (5,3); the
    * subpath is left open.
    */
   public static PathBuilder newPathMoveVertRelHorizRel(float moveX, float moveY, float verticalLineToRelativeY, float horizontalLineToRelativeX) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      return builder;
   }

   /**
    * Three relative steps and one absolute step. From (0,0), with 4, 3, -4 and 0, the path visits
    * (0,4), (3,4), (3,0) and (0,0).
    */
   public static List traceVertHorizVertHorizClose(
      PathBuilder builder, float verticalLineToRelativeY, float horizontalLineToRelativeX, float verticalLineToRelativeY2, float horizontalLineToX
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY2);
      builder.horizontalLineTo(horizontalLineToX);
      builder.close();
      return builder.getNodes();
   }

   /**
    * From (0,0), offset (3,2) reaches (3,2), vertical to 0 reaches (3,0), and close returns to
    * (0,0).
    */
   public static void drawRelLineVertClose(PathBuilder builder, float relativeLineToX, float relativeLineToY, float verticalLineToY) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.verticalLineTo(verticalLineToY);
      builder.close();
   }

   /**
    * One vertical edge and close, so, unless the caller added more, the result is a segment drawn
    * out and back.
    */
   public static List traceVertClose(PathBuilder builder, float verticalLineToY) {
      builder.verticalLineTo(verticalLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Two absolute corners plus the current point give a triangle once close adds the third side.
    */
   public static void drawTwoLinesClose(PathBuilder builder, float lineToX, float lineToY, float lineToX2, float lineToY2) {
      builder.lineTo(lineToX, lineToY);
      builder.lineTo(lineToX2, lineToY2);
      builder.close();
   }

   public static PathBuilder newPathMoveHorizRelLine(
      float moveX, float moveY, float horizontalLineToRelativeX, float relativeLineToX, float relativeLineToY
   ) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      return builder;
   }

   /**
    * Follows the SVG smooth-curve rule: the first control point is the previous cubic curve's
    * second control point reflected through the current point, or the current point itself when
    * the previous node is not a cubic curve. The four arguments are the second control point and
    * the end point, both as offsets from the current point.
    */
   public static List traceReflectiveCurveClose(
      PathBuilder builder, float reflectiveCurveToRelativeX1, float reflectiveCurveToRelativeY1, float reflectiveCurveToRelativeX2, float reflectiveCurveToRelativeY2
   ) {
      builder.reflectiveCurveToRelative(reflectiveCurveToRelativeX1, reflectiveCurveToRelativeY1, reflectiveCurveToRelativeX2, reflectiveCurveToRelativeY2);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Returns the builder after close, so a command the caller appends next starts from this
    * subpath's start point; a moveTo is needed to begin somewhere else.
    */
   public static PathBuilder newPathMoveHorizRelVertRelHorizRelClose(
      float moveX, float moveY, float horizontalLineToRelativeX, float verticalLineToRelativeY, float horizontalLineToRelativeX1
   ) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX1);
      builder.close();
      return builder;
   }

   /**
    * The horizontal offset lies between two absolute vertical lines, so the final y is fixed
    * whatever the caller's position.
    */
   public static void drawVertHorizRelVert(PathBuilder builder, float verticalLineToY, float horizontalLineToRelativeX, float verticalLineToY2) {
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineTo(verticalLineToY2);
   }

   /**
    * All four steps are relative: offsets 2, 3, -2 and -3 trace three sides of a rectangle and end
    * at the starting point, with no close.
    */
   public static void drawVertRelHorizRelVertRelHorizRel(
      PathBuilder builder, float verticalLineToRelativeY, float horizontalLineToRelativeX, float verticalLineToRelativeY2, float horizontalLineToRelativeX2
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY2);
      builder.horizontalLineToRelative(horizontalLineToRelativeX2);
   }

   /**
    * The first call fixes y absolutely; the three offsets after it are measured from that point.
    */
   public static void drawVertHorizRelVertRelHorizRel(
      PathBuilder builder, float verticalLineToY, float horizontalLineToRelativeX, float verticalLineToRelativeY, float horizontalLineToRelativeX2
   ) {
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX2);
   }

   /**
    * The two absolute axis lines after lineTo each change one coordinate of (lineToX, lineToY).
    */
   public static void drawLineVertHoriz(PathBuilder builder, float lineToX, float lineToY, float verticalLineToY, float horizontalLineToX) {
      builder.lineTo(lineToX, lineToY);
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineTo(horizontalLineToX);
   }

   /**
    * The second horizontal offset is measured from (lineToX, lineToY), not from the end of the
    * first horizontal step.
    */
   public static void drawHorizRelLineHorizRelClose(
      PathBuilder builder, float horizontalLineToRelativeX, float lineToX, float lineToY, float horizontalLineToRelativeX2
   ) {
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX2);
      builder.close();
   }

   /**
    * Begins with moveTo, so the caller's current point does not affect any of these nodes.
    */
   public static void drawMoveVertRelHoriz(PathBuilder builder, float moveX, float moveY, float verticalLineToRelativeY, float horizontalLineToX) {
      builder.moveTo(moveX, moveY);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineTo(horizontalLineToX);
   }

   /**
    * The final lineTo is absolute, so the two offsets before it only change where the diagonal
    * starts.
    */
   public static void drawVertRelHorizRelLine(
      PathBuilder builder, float verticalLineToRelativeY, float horizontalLineToRelativeX, float lineToX, float lineToY
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.lineTo(lineToX, lineToY);
   }

   /**
    * close first ends whatever subpath the caller left open, and moveTo then starts the next one,
    * so the two offsets are measured from (moveX, moveY).
    */
   public static void drawCloseMoveVertRelHorizRel(
      PathBuilder builder, float moveX, float moveY, float verticalLineToRelativeY, float horizontalLineToRelativeX
   ) {
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
   }

   /**
    * After close, moveTo sets the point the next close will return to.
    */
   public static void drawLineCloseMove(PathBuilder builder, float lineToX, float lineToY, float moveX, float moveY) {
      builder.lineTo(lineToX, lineToY);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   /**
    * From (0,0), lineTo(2,2) and offset 3 end at (2,5), left open.
    */
   public static PathBuilder newPathMoveLineVertRel(
      float moveX, float moveY, float lineToX, float lineToY, float verticalLineToRelativeY
   ) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.lineTo(lineToX, lineToY);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      return builder;
   }

   /**
    * Same nodes as traceVertRelLineRelClose, but no node list is returned.
    */
   public static void drawVertRelLineRelClose(
      PathBuilder builder, float verticalLineToRelativeY, float relativeLineToX, float relativeLineToY
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.close();
   }

   /**
    * From (1,1), offsets 3 and 2 after lineTo end at (4,3).
    */
   public static void drawLineHorizRelVertRel(
      PathBuilder builder, float lineToX, float lineToY, float horizontalLineToRelativeX, float verticalLineToRelativeY
   ) {
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
   }

   /**
    * Two offsets and close form a right triangle with the subpath start, and moveTo then opens the
    * next subpath.
    */
   public static void drawHorizRelVertRelCloseMove(
      PathBuilder builder, float horizontalLineToRelativeX, float verticalLineToRelativeY, float moveX, float moveY
   ) {
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   /**
    * After close, the new subpath begins at the absolute (moveX, moveY), wherever the relative
    * line ended.
    */
   public static void drawRelLineCloseMove(PathBuilder builder, float relativeLineToX, float relativeLineToY, float moveX, float moveY) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   /**
    * With (4,0) and (-2,3) from (0,0), the corners are (4,0) and (2,3), and close adds the third
    * side.
    */
   public static void drawTwoRelLinesClose(PathBuilder builder, float relativeLineToX, float relativeLineToY, float relativeLineToX2, float relativeLineToY2) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.lineToRelative(relativeLineToX2, relativeLineToY2);
      builder.close();
   }

   /**
    * The horizontal offset is taken from (lineToX, verticalLineToY).
    */
   public static void drawLineVertHorizRel(
      PathBuilder builder, float lineToX, float lineToY, float verticalLineToY, float horizontalLineToRelativeX
   ) {
      builder.lineTo(lineToX, lineToY);
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
   }

   /**
    * The vertical line ignores the relative line's y change and keeps only its x.
    */
   public static void drawRelLineVertHorizRel(
      PathBuilder builder, float relativeLineToX, float relativeLineToY, float verticalLineToY, float horizontalLineToRelativeX
   ) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
   }

   /**
    * The absolute lineTo, horizontal and vertical calls make these nodes independent of the
    * caller's current point.
    */
   public static void drawLineHorizVert(
      PathBuilder builder, float lineToX, float lineToY, float horizontalLineToX, float verticalLineToY
   ) {
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineTo(verticalLineToY);
   }

   /**
    * Only the first call is absolute in x; from (2,0), offsets 3, 4 and -3 reach (2,3), (6,3) and
    * (6,0).
    */
   public static void drawHorizVertRelHorizRelVertRel(
      PathBuilder builder, float horizontalLineToX, float verticalLineToRelativeY, float horizontalLineToRelativeX, float verticalLineToRelativeY2
   ) {
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY2);
   }
}
