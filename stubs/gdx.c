/* Stand-in for the engine's native library "gdx": the launcher only loads it, nothing is called. */
