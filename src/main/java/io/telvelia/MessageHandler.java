/*
 * Single-method callback for Message objects, passed to Service.start.
 */
package io.telvelia;

public interface MessageHandler {

	void handle(Message message);
}
