// Stand-in for Mojang's maths library (host; not served here).
package com.mojang.math;

public record Vector3f(float x, float y, float z) {
	public float m_122239_() {
		return x;
	}

	public float m_122260_() {
		return y;
	}

	public float m_122269_() {
		return z;
	}
}
