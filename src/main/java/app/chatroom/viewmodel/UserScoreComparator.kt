/*
 * Comparator function for users that orders by totalScore, highest first, and falls back to
 * dateTime on equal scores.
 */
package app.chatroom.viewmodel

import app.model.User

object UserScoreComparator : (User?, User?) -> Int {

    /**
     * Sort user with descending by [User.totalScore]
     */
    override fun invoke(user1: User?, user2: User?): Int {
        // A null totalScore is written back as 0 on the user itself, so comparing mutates the
        // items; a null user counts as 0.
        val score1 = user1?.run {
            if (totalScore == null) {
                totalScore = 0
            }
            totalScore!!.toInt()
        } ?: 0
        val score2 = user2?.run {
            if (totalScore == null) {
                totalScore = 0
            }
            totalScore!!.toInt()
        } ?: 0
        // Example: scores 3 and 7 give 7.compareTo(3), a positive result, so the 7 comes first;
        // equal scores with both dateTimes set order by earlier dateTime.
        return if (score1 == score2 && user1!!.dateTime != null && user2!!.dateTime != null) {
            user1.dateTime!!.compareTo(user2.dateTime!!)
        } else {
            score2.compareTo(score1)
        }
    }
}
