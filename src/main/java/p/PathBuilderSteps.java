/*
 * Another set of fixed PathBuilder command sequences. new… methods create a builder, open it with
 * moveTo and return it still open; trace… methods append nodes ending in close and return the
 * builder's node list; draw… methods only append to the builder passed in. Each call records one
 * node in order: relative commands take offsets from the end of the previous node, absolute ones
 * ignore it. close returns to the start of the current subpath, so methods that close and then
 * move begin a new subpath at the moveTo point.
 */
package p;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathBuilderSteps {
   /**
    * From (0,0), offset (2,3) reaches (2,3), vertical to 0 reaches (2,0), and close returns to
    * (0,0).
    */
   public static List traceRelLineVertical(PathBuilder builder, float relativeLineToX, float relativeLineToY, float verticalLineToY) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.verticalLineTo(verticalLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * moveTo(1,1) with offset (3,4) ends at (4,5), and the builder is returned unclosed.
    */
   public static PathBuilder newPathMoveRelLine(float moveX, float moveY, float relativeLineToX, float relativeLineToY) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      return builder;
   }

   /**
    * The absolute lineTo ignores where the relative line ended, so only the first corner depends
    * on the caller's position.
    */
   public static List traceRelLineAbsLine(PathBuilder builder, float relativeLineToX, float relativeLineToY, float lineToX, float lineToY) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.lineTo(lineToX, lineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * The same nodes as the closing variant in PathBuilderSegments, but left open: from (1,1),
    * offsets 4, 2 and -4 stop at (1,3).
    */
   public static PathBuilder newPathMoveHorizRelVertRelHorizRel(
      float moveX, float moveY, float horizontalLineToRelativeX, float verticalLineToRelativeY, float horizontalLineToRelativeX1
   ) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX1);
      return builder;
   }

   /**
    * The absolute vertical line can bring the path back to the starting y: from (0,0), offsets 3
    * and 4 reach (4,3), then vertical to 0 reaches (4,0), and close returns to (0,0).
    */
   public static void drawVertRelHorizRelVertClose(PathBuilder builder, float verticalLineToRelativeY, float horizontalLineToRelativeX, float verticalLineToY) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineTo(verticalLineToY);
      builder.close();
   }

   /**
    * Begins a new subpath at (moveX, moveY); the vertical offset is measured from
    * (horizontalLineToX, moveY).
    */
   public static void drawMoveHorizVertRel(PathBuilder builder, float moveX, float moveY, float horizontalLineToX, float verticalLineToRelativeY) {
      builder.moveTo(moveX, moveY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
   }

   /**
    * From (0,0), offset 3 reaches (3,0), vertical to 4 reaches (3,4), and close draws the
    * hypotenuse back.
    */
   public static List traceHorizRelVertClose(PathBuilder builder, float horizontalLineToRelativeX, float verticalLineToY) {
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineTo(verticalLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * The relative line starts at (horizontalLineToX, moveY).
    */
   public static PathBuilder newPathMoveHorizLineRel(
      float moveX, float moveY, float horizontalLineToX, float relativeLineToX, float relativeLineToY
   ) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      return builder;
   }

   /**
    * A single relative edge and close: a segment drawn out and back unless earlier nodes add
    * corners.
    */
   public static List traceVertRelClose(PathBuilder builder, float verticalLineToRelativeY) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Both targets are absolute, so, from start (0,0), values 5 and 5 give the corners (5,0) and
    * (5,5) before close.
    */
   public static List traceHorizVertClose(PathBuilder builder, float horizontalLineToX, float verticalLineToY) {
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineTo(verticalLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * One horizontal edge then close, returning the full node list.
    */
   public static List traceHorizClose(PathBuilder builder, float horizontalLineToX) {
      builder.horizontalLineTo(horizontalLineToX);
      builder.close();
      return builder.getNodes();
   }

   /**
    * From (0,0), offset (2,2) and then 3 reach (2,5) before close.
    */
   public static List traceRelLineVertRelClose(PathBuilder builder, float relativeLineToX, float relativeLineToY, float verticalLineToRelativeY) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * The relative vertical step is measured from (horizontalLineToX, lineToY).
    */
   public static List traceLineHorizVertRelClose(PathBuilder builder, float lineToX, float lineToY, float horizontalLineToX, float verticalLineToRelativeY) {
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Two absolute vertical lines surround an absolute horizontal one, so every corner is fixed
    * whatever the caller's position.
    */
   public static void drawVertHorizVertCloseAbs(PathBuilder builder, float verticalLineToY, float horizontalLineToX, float verticalLineToY2) {
      builder.verticalLineTo(verticalLineToY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineTo(verticalLineToY2);
      builder.close();
   }

   /**
    * The horizontal line after moveTo keeps moveY as its y.
    */
   public static void drawVertCloseMoveHoriz(PathBuilder builder, float verticalLineToY, float moveX, float moveY, float horizontalLineToX) {
      builder.verticalLineTo(verticalLineToY);
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineTo(horizontalLineToX);
   }

   /**
    * From (0,0), horizontal to 3, then offset 2 reaches (3,2), and offset -3 reaches (0,2), left
    * open.
    */
   public static PathBuilder newPathMoveHorizVertRelHorizRel(
      float moveX, float moveY, float horizontalLineToX, float verticalLineToRelativeY, float horizontalLineToRelativeX
   ) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      return builder;
   }

   /**
    * Two offsets give a right triangle with the subpath start: 4 and 3 from (0,0) reach (4,3), and
    * close returns along the diagonal.
    */
   public static List traceHorizRelVertRelClose(PathBuilder builder, float horizontalLineToRelativeX, float verticalLineToRelativeY) {
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * From (0,0), offsets (4,0) and (-2,3) give the corners (4,0) and (2,3), and close adds the
    * third side.
    */
   public static List traceTwoRelLinesClose(PathBuilder builder, float relativeLineToX, float relativeLineToY, float relativeLineToX2, float relativeLineToY2) {
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.lineToRelative(relativeLineToX2, relativeLineToY2);
      builder.close();
      return builder.getNodes();
   }

   /**
    * After close, moveTo sets the start point for the next subpath.
    */
   public static void drawHorizCloseMove(PathBuilder builder, float horizontalLineToX, float moveX, float moveY) {
      builder.horizontalLineTo(horizontalLineToX);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   /**
    * Both offsets are measured from (moveX, moveY), so the result does not depend on the caller's
    * current point.
    */
   public static void drawMoveRelHorizVertRel(
      PathBuilder builder, float moveX, float moveY, float horizontalLineToRelativeX, float verticalLineToRelativeY
   ) {
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
   }

   /**
    * The offset is measured from (lineToX, lineToY): lineTo(2,2) plus (1,3) reaches (3,5) before
    * close.
    */
   public static List traceLineTwoRelClose(
      PathBuilder builder, float lineToX, float lineToY, float relativeLineToX, float relativeLineToY
   ) {
      builder.lineTo(lineToX, lineToY);
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * close ends the caller's subpath, and the following moveTo opens the next one.
    */
   public static void drawVertRelCloseMove(PathBuilder builder, float verticalLineToRelativeY, float moveX, float moveY) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.close();
      builder.moveTo(moveX, moveY);
   }

   /**
    * The horizontal offset is measured from the new (moveX, moveY), not from the closed subpath.
    */
   public static void drawVertCloseMoveHorizRel(
      PathBuilder builder, float verticalLineToY, float moveX, float moveY, float horizontalLineToRelativeX
   ) {
      builder.verticalLineTo(verticalLineToY);
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
   }

   /**
    * Same nodes as drawLineHorizRelVertRelClose, followed by returning the node list.
    */
   public static List traceLineHorizRelVertRelClose(
      PathBuilder builder, float lineToX, float lineToY, float horizontalLineToRelativeX, float verticalLineToRelativeY
   ) {
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * From (0,0), offsets 2, 3 and -2 reach (3,0), and close adds a zero-length edge; with other
    * values, close supplies the fourth side.
    */
   public static void drawVertRelHorizRelVertRelClose(
      PathBuilder builder, float verticalLineToRelativeY, float horizontalLineToRelativeX, float verticalLineToRelativeY2
   ) {
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY2);
      builder.close();
   }

   /**
    * close first ends the caller's open subpath, so the absolute lineTo belongs to the subpath
    * that begins at (moveX, moveY).
    */
   public static void drawCloseMoveLine(PathBuilder builder, float moveX, float moveY, float lineToX, float lineToY) {
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.lineTo(lineToX, lineToY);
   }

   public static void drawLineHorizRelVertRelClose(
      PathBuilder builder, float lineToX, float lineToY, float horizontalLineToRelativeX, float verticalLineToRelativeY
   ) {
      // The two offsets are measured from (lineToX, lineToY); close then joins their end to the
      // subpath start.
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.close();
   }

   public static void drawLineHorizVertRel(
      PathBuilder builder, float lineToX, float lineToY, float horizontalLineToX, float verticalLineToRelativeY
   ) {
      // From (0,0), lineTo(1,1), then horizontal to 4, then offset 2 ends at (4,3).
      builder.lineTo(lineToX, lineToY);
      builder.horizontalLineTo(horizontalLineToX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
   }

   public static void drawRelLineVertRelHorizRel(
      PathBuilder builder, float relativeLineToX, float relativeLineToY, float verticalLineToRelativeY, float horizontalLineToRelativeX
   ) {
      // All steps are relative, so the run keeps the same shape wherever the caller's current
      // point is.
      builder.lineToRelative(relativeLineToX, relativeLineToY);
      builder.verticalLineToRelative(verticalLineToRelativeY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
   }

   public static void drawCloseMoveHorizVertRel(
      PathBuilder builder, float moveX, float moveY, float horizontalLineToRelativeX, float verticalLineToRelativeY
   ) {
      // close comes before moveTo, so any subpath the caller left open is finished first, and the
      // two offsets start from (moveX, moveY).
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(horizontalLineToRelativeX);
      builder.verticalLineToRelative(verticalLineToRelativeY);
   }
}
