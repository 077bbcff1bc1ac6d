/*
 * Contests grouped as future, current and past, each list starting empty, plus a paging cursor.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetContestsResponse {
    public String cursor;
    public ArrayList<Contest> futureContests = new ArrayList<>();
    public ArrayList<Contest> currentContest = new ArrayList<>();
    public ArrayList<Contest> pastContests = new ArrayList<>();
}
