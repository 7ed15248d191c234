package reactive

import io.reactivex.functions.Consumer

/** RxJava's Consumer, under the name the merged listeners implement it by. */
interface ValueConsumer : Consumer<Any?>
