/*
 * Integer codes for work records: the states 1 (created) and 2 (failed) come from static methods,
 * and the content types 0, 1 and 2 from the shared instance.
 */
package app.db;

/** Kinds and states of the user's work records. */
public final class Record {

    public static final class Kind {
        public static final Kind INSTANCE = new Kind();

        /** State of a record whose creation finished. */
        public static int getCode() {
            return 1;
        }

        /** State of a record whose creation failed. */
        public static int getFailedCode() {
            return 2;
        }

        public int getTextType() {
            return 0;
        }

        /**
         * Same number as getCode, but a content type rather than a state, so compare values only
         * within one group.
         */
        public int getIconType() {
            return 1;
        }

        public int getImageType() {
            return 2;
        }
    }
}
