/*
 * Carries out one recipe step in an open mod menu. The step runs only when all of these hold: the
 * player's LianGu flag is false, menu slot 8 holds SHUOYUGUGUFANG, slots 0 to 2 hold exactly one
 * POKONGGU, WUWANGGU and DUNYUGU in that order, and slots 3 to 7 are empty. Any input stack
 * carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is first copied to the output slot
 * ten places higher, and then all eight input slots are cleared. After that, two scoreboard scores
 * and the player variables LianGuJinDu, lg_ke and GuFang are reset, and a short LGKE effect is
 * applied. Every slot read goes through the player's current container menu, so the caller must
 * call execute while that menu is open.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields; the whole recipe step runs through the static execute, and the private count
 * helper serves it.
 */
public class Shuoyugugufang1Procedure {
  /**
   * The world is used only to look up the enchantment registry. The entity supplies the menu,
   * scoreboard name, player variables and effect target. If any gate in the large condition fails,
   * nothing changes.
   */
  public static void execute(LevelAccessor world, Entity entity) {
    // A null entity is ignored before any attachment or menu access.
    if (entity == null)
      return;
    // The condition short-circuits from left to right, so the LianGu flag is read before any slot.
    // If the entity is not a Player whose menu is a MenuAccessor, every slot read yields
    // ItemStack.EMPTY, whose item is air, so the slot 8 test fails and nothing runs. Slots 0 to 2
    // need a count of exactly 1; for example, two POKONGGU in slot 0 give count 2 and block the
    // step. Slots 3 to 7 must report air and count 0. Slot 8 has no count check, so a stack of any
    // size there passes.
    if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
        && ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
            ? _menuAcc.getSlots().get(8).getItem()
            : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUOYUGUGUFANG.get())
        && (((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
            ? _menuAcc.getSlots().get(0).getItem()
            : ItemStack.EMPTY).getItem() == VeldeniaModItems.POKONGGU.get())
            && getAmountInGUISlot(entity, 0) == 1)
        && (((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
            ? _menuAcc.getSlots().get(1).getItem()
            : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUWANGGU.get())
            && getAmountInGUISlot(entity, 1) == 1)
        && (((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
            ? _menuAcc.getSlots().get(2).getItem()
            : ItemStack.EMPTY).getItem() == VeldeniaModItems.DUNYUGU.get())
            && getAmountInGUISlot(entity, 2) == 1)
        && (((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
            ? _menuAcc.getSlots().get(3).getItem()
            : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)
        && (((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
            ? _menuAcc.getSlots().get(4).getItem()
            : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
        && (((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
            ? _menuAcc.getSlots().get(5).getItem()
            : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
        && (((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
            ? _menuAcc.getSlots().get(6).getItem()
            : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
        && (((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
            ? _menuAcc.getSlots().get(7).getItem()
            : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
      // Each of the eight blocks below repeats one pattern for input slot i. If the slot's stack
      // has either enchantment at a nonzero level, a copy moves to output slot i plus 10, so slot
      // 0 maps to 10 and slot 7 maps to 17. The ternaries turn the level into 1 or 0 and compare
      // it to 1, which equals a nonzero test. lookupOrThrow and getOrThrow throw when the registry
      // or either key is missing, so both enchantment ids must be registered.
      if (((((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
          ? _menuAcc.getSlots().get(0).getItem()
          : ItemStack.EMPTY)
          .getEnchantmentLevel(
              (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                  .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
          ? 1
          : 0) == 1
          || ((((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(0).getItem()
              : ItemStack.EMPTY)
              .getEnchantmentLevel(
                  (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                      ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
              != 0)
              ? 1
              : 0) == 1) {
        // The outer condition already proved that the entity is a Player with a MenuAccessor menu,
        // so this repeated check passes here.
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
          // A copy is taken so that clearing slot 0 later does not also empty the stack being
          // kept.
          ItemStack _setstack = (entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(0).getItem()
              : ItemStack.EMPTY).copy();
          // The count is set to the slot's own count, which the outer condition fixed at 1 for
          // slots 0 to 2.
          _setstack.setCount(getAmountInGUISlot(entity, 0));
          // Whatever already sits in output slot 10 goes back to the player's inventory before the
          // slot is overwritten, so that item is not lost. The copy gives the inventory its own
          // stack rather than the instance still held by the slot.
          _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
          // The kept input stack now occupies output slot 10.
          _menu.getSlots().get(10).set(_setstack);
          // broadcastChanges sends the changed slot contents to the menu's listeners, so the
          // client sees the move.
          _player.containerMenu.broadcastChanges();
        }
      }
      // Same keep step for input slot 1, targeting output slot 11.
      if (((((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY)
          .getEnchantmentLevel(
              (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
          != 0)
          ? 1
          : 0) == 1
          || ((((entity instanceof Player _plr53 && _plr53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(1).getItem()
              : ItemStack.EMPTY)
              .getEnchantmentLevel(
                  (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                      ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
              != 0)
              ? 1
              : 0) == 1) {
        // Slot 11's old contents are returned to the inventory before the copy from slot 1
        // replaces them.
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
          ItemStack _setstack = (entity instanceof Player _plr56 && _plr56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(1).getItem()
              : ItemStack.EMPTY).copy();
          // Count taken from slot 1, which the outer condition limits to 1.
          _setstack.setCount(getAmountInGUISlot(entity, 1));
          _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
          _menu.getSlots().get(11).set(_setstack);
          _player.containerMenu.broadcastChanges();
        }
      }
      // Same keep step for input slot 2, targeting output slot 12.
      if (((((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY)
          .getEnchantmentLevel(
              (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
          != 0)
          ? 1
          : 0) == 1
          || ((((entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(2).getItem()
              : ItemStack.EMPTY)
              .getEnchantmentLevel(
                  (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                      ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
              != 0)
              ? 1
              : 0) == 1) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
          ItemStack _setstack = (entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(2).getItem()
              : ItemStack.EMPTY).copy();
          // Count taken from slot 2, which the outer condition limits to 1.
          _setstack.setCount(getAmountInGUISlot(entity, 2));
          _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
          _menu.getSlots().get(12).set(_setstack);
          _player.containerMenu.broadcastChanges();
        }
      }
      // Same keep step for input slot 3, targeting output slot 13.
      if (((((entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
          .getEnchantmentLevel(
              (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
          != 0)
          ? 1
          : 0) == 1
          || ((((entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(3).getItem()
              : ItemStack.EMPTY)
              .getEnchantmentLevel(
                  (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                      ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
              != 0)
              ? 1
              : 0) == 1) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
          ItemStack _setstack = (entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(3).getItem()
              : ItemStack.EMPTY).copy();
          // Count comes from slot 3 through the helper, which gives 0 for an empty slot.
          _setstack.setCount(getAmountInGUISlot(entity, 3));
          _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
          _menu.getSlots().get(13).set(_setstack);
          _player.containerMenu.broadcastChanges();
        }
      }
      // Same keep step for input slot 4, targeting output slot 14.
      if (((((entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
          .getEnchantmentLevel(
              (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
          != 0)
          ? 1
          : 0) == 1
          || ((((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(4).getItem()
              : ItemStack.EMPTY)
              .getEnchantmentLevel(
                  (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                      ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
              != 0)
              ? 1
              : 0) == 1) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
          ItemStack _setstack = (entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(4).getItem()
              : ItemStack.EMPTY).copy();
          _setstack.setCount(getAmountInGUISlot(entity, 4));
          _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
          _menu.getSlots().get(14).set(_setstack);
          _player.containerMenu.broadcastChanges();
        }
      }
      // Same keep step for input slot 5, targeting output slot 15.
      if (((((entity instanceof Player _plr86 && _plr86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
          .getEnchantmentLevel(
              (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
          != 0)
          ? 1
          : 0) == 1
          || ((((entity instanceof Player _plr89 && _plr89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(5).getItem()
              : ItemStack.EMPTY)
              .getEnchantmentLevel(
                  (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                      ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
              != 0)
              ? 1
              : 0) == 1) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
          ItemStack _setstack = (entity instanceof Player _plr92 && _plr92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(5).getItem()
              : ItemStack.EMPTY).copy();
          _setstack.setCount(getAmountInGUISlot(entity, 5));
          _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
          _menu.getSlots().get(15).set(_setstack);
          _player.containerMenu.broadcastChanges();
        }
      }
      // Same keep step for input slot 6, targeting output slot 16.
      if (((((entity instanceof Player _plr95 && _plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
          .getEnchantmentLevel(
              (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
          != 0)
          ? 1
          : 0) == 1
          || ((((entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(6).getItem()
              : ItemStack.EMPTY)
              .getEnchantmentLevel(
                  (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                      ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
              != 0)
              ? 1
              : 0) == 1) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
          ItemStack _setstack = (entity instanceof Player _plr101 && _plr101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(6).getItem()
              : ItemStack.EMPTY).copy();
          _setstack.setCount(getAmountInGUISlot(entity, 6));
          _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
          _menu.getSlots().get(16).set(_setstack);
          _player.containerMenu.broadcastChanges();
        }
      }
      // Same keep step for input slot 7, targeting output slot 17, the highest slot index this
      // method touches.
      if (((((entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
          .getEnchantmentLevel(
              (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                  ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
          != 0)
          ? 1
          : 0) == 1
          || ((((entity instanceof Player _plr107 && _plr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(7).getItem()
              : ItemStack.EMPTY)
              .getEnchantmentLevel(
                  (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                      ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
              != 0)
              ? 1
              : 0) == 1) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
          ItemStack _setstack = (entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
              ? _menuAcc.getSlots().get(7).getItem()
              : ItemStack.EMPTY).copy();
          _setstack.setCount(getAmountInGUISlot(entity, 7));
          _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
          _menu.getSlots().get(17).set(_setstack);
          _player.containerMenu.broadcastChanges();
        }
      }
      // Clearing must come after all eight keep steps, because those steps read slots 0 to 7;
      // clearing first would leave nothing to copy. Slot 8 is not cleared, so its SHUOYUGUGUFANG
      // stack stays in place.
      if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
        _menu.getSlots().get(0).set(ItemStack.EMPTY);
        _menu.getSlots().get(1).set(ItemStack.EMPTY);
        _menu.getSlots().get(2).set(ItemStack.EMPTY);
        _menu.getSlots().get(3).set(ItemStack.EMPTY);
        _menu.getSlots().get(4).set(ItemStack.EMPTY);
        _menu.getSlots().get(5).set(ItemStack.EMPTY);
        _menu.getSlots().get(6).set(ItemStack.EMPTY);
        _menu.getSlots().get(7).set(ItemStack.EMPTY);
        // One broadcast after all eight clears sends the emptied input slots to the client
        // together.
        _player.containerMenu.broadcastChanges();
      }
      {
        // The objective is fetched by name and created if it is absent, so the score write below
        // never receives a null objective.
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
        // A new objective uses the dummy criteria and integer rendering, with auto display update
        // on and no number format.
        if (_so == null)
          _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
              ObjectiveCriteria.RenderType.INTEGER, true, null);
        // The score is keyed by the entity's scoreboard name and set to 0, whether or not a score
        // already existed.
        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
      }
      {
        // Same fetch-or-create and reset for the second objective.
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
        if (_so == null)
          _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
              ObjectiveCriteria.RenderType.INTEGER, true, null);
        // Also keyed by scoreboard name and set to 0 unconditionally.
        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
      }
      {
        // Each variable change re-fetches the attachment, writes one field and then calls
        // markSyncDirty. Any field added to this reset should follow the same pattern.
        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
        _vars.LianGuJinDu = 0;
        _vars.markSyncDirty();
      }
      {
        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
        // lg_ke is reset to 0 like LianGuJinDu above.
        _vars.lg_ke = 0;
        _vars.markSyncDirty();
      }
      {
        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
        // Unlike the two fields above, GuFang receives a fixed nonzero value instead of 0.
        _vars.GuFang = 487.0;
        _vars.markSyncDirty();
      }
      // The effect is added only on the logical server and only to living entities. It lasts 2
      // ticks at amplifier 1, with ambient off and particles hidden.
      if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
       _livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
    }
  }

  /**
   * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 when the
   * entity is not such a player. The caller compares the result with 1 for required inputs and 0
   * for required empty slots.
   */
  private static int getAmountInGUISlot(Entity entity, int sltid) {
    if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc) {
      // sltid must be a valid index for the menu's slots; this method uses indices 0 to 7.
      ItemStack stack = _menuAcc.getSlots().get(sltid).getItem();
      // An empty slot's ItemStack.EMPTY reports count 0, so empty slots also return 0 through this
      // path, matching the air checks in execute.
      if (stack != null)
        return stack.getCount();
    }
    // Returned for non-players, for a menu that is not a MenuAccessor, and for a null stack.
    return 0;
  }
}
