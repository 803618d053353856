package corecompat;

import java.util.Objects;

public abstract class ObjectUtils {
	// Null-safe: two nulls are equal.
	public static boolean areEqual(Object a, Object b) {
		return Objects.equals(a, b);
	}
}
