/*
 * Lazily splits input into index ranges between the matches that finder reports as (index, length)
 * pairs, or null when none remain. Searching starts at startIndex clamped to the input. Each
 * iterator computes one range ahead in calcNext and caches it. nextState tells hasNext and next
 * whether a range is pending or iteration is done, so hasNext can be called repeatedly without
 * advancing.
 */
package text.split

class DelimitedRangeSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val finder: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var nextItem: IntRange? = null
        var counter: Int = 0

        fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            }
            else {
                // A positive limit caps the count of ranges: with limit 2, the second range takes
                // all the remaining text. The search index passes input.length only after a
                // zero-length match at the end, and then the tail is emitted as the last range.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } 
                else {
                    val foundResult = finder(input, nextSearchIndex)
                    if (foundResult == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    }
                    else {
                        val (foundIndex, foundMatchLength) = foundResult
                        // Example: input "a,b" with a comma finder gives match (1,1), so the range
                        // is 0..0 and the start moves to 2. The next call finds nothing and gives
                        // 2..2, and the search index -1 then ends iteration.
                        nextItem = currentStartIndex until foundIndex
                        currentStartIndex = foundIndex + foundMatchLength
                        // In case of zero length match we need to advance one character further.
                        nextSearchIndex = currentStartIndex + (if (foundMatchLength == 0) 1 else 0)
                    }
                }

                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1) 
                calcNext()
            if (nextState == 0) 
                throw NoSuchElementException()
            val result = nextItem as IntRange

            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) {
                calcNext()
            }
            return nextState == 1
        }
    }
}
