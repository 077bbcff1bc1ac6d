package app.di.source

import app.data.firebase.Resource

private object ParseStringResult: (j.l.c.y.c) -> Resource<out String> {
    override fun invoke(it: j.l.c.y.c): Resource<String> {
        // Uses toString directly, with no JSON round trip, so non-string values become their
        // string form.
        return Resource.Success(it.h().toString())
    }
}
