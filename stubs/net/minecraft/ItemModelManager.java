// Stand-in for the game's item model manager: fills a render state with the stack it shows.
package net.minecraft;

public class ItemModelManager {
    public void method_65598(class_10444 renderState, class_1799 stack, class_811 displayContext, ClientWorld world,
                             class_1657 player, int seed) {
        renderState.stack = stack;
    }
}
