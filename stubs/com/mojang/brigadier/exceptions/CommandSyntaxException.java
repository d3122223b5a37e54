// Stand-in for Brigadier: own minimal code, not Mojang's.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final CommandExceptionType type;
    private final Message message;

    public CommandSyntaxException(CommandExceptionType type, Message message) {
        super(message.getString());
        this.type = type;
        this.message = message;
    }

    /**
     * No input context is appended, as Brigadier does when present.
     */
    @Override public String getMessage() { return message.getString(); }


    public CommandExceptionType getType() { return type; }
}
