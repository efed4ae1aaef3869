/*
 * Runs a procedure whenever a player's new dimension is veldenia:beiyuan, and on the client gives
 * that dimension its own cloud, sky and fog settings. The outer handler reacts to dimension
 * changes, and the nested class registers the effects once while the client loads. Both depend on
 * the same id string, so a rename has to change both.
 */
package net.veldenia.world.dimension;

import net.veldenia.procedures.BeiyuanWanJiaJinRuWeiDuShiProcedure;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class BeiyuanDimension {
   @SubscribeEvent
   public static void onPlayerChangedDimensionEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
      Entity entity = event.getEntity();
      LevelAccessor world = event.getEntity().level();
      double i = event.getEntity().getX();
      double j = event.getEntity().getY();
      double k = event.getEntity().getZ();
      // == is enough here because ResourceKey.create returns one shared instance for each registry
      // and location pair; every other destination skips the procedure.
      if (event.getTo() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:beiyuan")))
         BeiyuanWanJiaJinRuWeiDuShiProcedure.execute(entity);
   }
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
   public static class BeiyuanSpecialEffectsHandler {
      @SubscribeEvent
      public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
         // The arguments are cloud height 192, hasGround true, the normal sky, no forced bright
         // lightmap and no constant ambient light. The fog color below ignores both color and
         // sunHeight, so it comes out the same at every sun height.
         DimensionSpecialEffects customEffect = new DimensionSpecialEffects(192.0F, true, 
               DimensionSpecialEffects.SkyType.NORMAL, false, false) {
               
               // 设置雾的颜色
               @Override
               public Vec3 getBrightnessDependentFogColor(Vec3 color, float sunHeight) {
                  // 返回自定义的雾颜色（浅蓝色）
                  return new Vec3(0.7450980392, 0.9254901961, 0.9490196078);
               }
               
               // 设置雾的浓度
               @Override
               public boolean isFoggyAt(int x, int y) {
                  return false; // 返回 false 表示没有雾
               }
         };
         event.register(ResourceLocation.parse("veldenia:beiyuan"), customEffect);
      }
   }
}
