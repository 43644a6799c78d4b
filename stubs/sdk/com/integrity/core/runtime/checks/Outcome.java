// Stand-in for the app-integrity runtime checks (com.integrity.core.runtime.checks), which no Maven
// registry serves: a check answers PASSED when nothing is wrong and any other value when it finds a
// problem, the form the callers compare against.
package com.integrity.core.runtime.checks;

final class Outcome {
    static final int PASSED = 957534961;
    static final int FAILED = 0;

    private Outcome() {
    }

    static int of(boolean passed) {
        return passed ? PASSED : FAILED;
    }
}
