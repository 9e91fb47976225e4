/* Stand-in for the game's native libraries gnustl_shared and tdrpg (not this project's): loads, holds nothing. */
