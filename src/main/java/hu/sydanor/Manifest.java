package hu.sydanor;

public final class Manifest {
    public static final class permission {
        /**
         * Full permission name, prefixed with the app package hu.sydanor.
         */
        public static final String C2D_MESSAGE = "hu.sydanor.permission.C2D_MESSAGE";
    }
}
