package async

import io.reactivex.Maybe
import io.reactivex.Single

/** A call that answers once: an API call, or a count read from the database. */
typealias ApiCall<T> = Single<T>

/** A read or write of the database that may find nothing. */
typealias LocalCall<T> = Maybe<T>
