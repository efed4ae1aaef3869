/*
 * Runs one fixed crafting step inside the player's open mod menu. When the slots hold an exact
 * input pattern and the right item sits in slot 8, it moves marked inputs to output slots, clears
 * the inputs and resets several per-player values. Control passes through one guard, then eight
 * per-slot copy checks (input slot i to output slot i + 10), then the clearing of slots 0 to 7,
 * and finally the resets and a short effect. All slot reads and writes go through the player's
 * containerMenu cast to VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies the stack
 * counts that the guard and the copies rely on.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields, only two static methods; each call works only on the passed entity, its open
 * menu and its PLAYER_VARIABLES data.
 */
public class SanZhuanTongPiGuZhiZuoProcedure {
	/**
	 * For an entity that is not a Player, or whose containerMenu is not a MenuAccessor, every slot
	 * read yields ItemStack.EMPTY, so the slot 8 test fails and nothing changes. world is used
	 * only for its registry access when looking up enchantments.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData or any slot access could dereference it.
		if (entity == null)
			return;
		// The guard needs all of these: the LianGu flag false, slot 8 holding
		// SAN_ZHUAN_TONG_PI_GU_GU_FANG in any count, slots 0 and 1 each holding exactly one
		// TONG_PI_GU_2, slot 2 exactly one TONG_PI_GU, and slots 3 to 7 empty. An empty slot
		// passes because an empty stack reports the air item and a count of 0. For example, two
		// TONG_PI_GU_2 in slot 0 pass the item test but fail getAmountInGUISlot(entity, 0) == 1,
		// so the && chain stops and nothing happens.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && ((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SAN_ZHUAN_TONG_PI_GU_GU_FANG.get())
				&& (((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()) && getAmountInGUISlot(entity, 0) == 1
						&& ((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()) && getAmountInGUISlot(entity, 1) == 1
						&& ((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU.get()) && getAmountInGUISlot(entity, 2) == 1
						&& ((entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0
						&& ((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0
						&& ((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0
						&& ((entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0
						&& ((entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
			// Bound or preserved gu in an input slot are copied to the matching output slot
			if ((((entity instanceof Player _plr74 && _plr74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr77 && _plr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				// An input counts as marked when either veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu has a non-zero level on it; the ternary turns that
				// into 1 or 0 and compares it with 1. For example, a stack in slot 0 with
				// ben_ming_gu at level 2 gives 2, then 1, so it is copied to slot 10. Both lookups
				// use lookupOrThrow and getOrThrow, so an enchantment missing from the registry
				// throws instead of reading as 0.
				if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) {
					{
						// The input is copied so that output slot 10 gets its own stack object,
						// independent of slot 0, which is set to ItemStack.EMPTY further down.
						ItemStack _setstack = (entity instanceof Player _plr82 && _plr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The guard has already pinned slot 0 to a count of 1, so the output stack
						// ends up with a count of 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sat in output slot 10 goes back to the player's
						// inventory first, as a copy, so it is not simply overwritten by the set
						// below; if slot 10 was empty, an empty copy is passed.
						_plr1.getInventory().placeItemBackInInventory(_mi2.getSlots().get(10).getItem().copy());
						_mi2.getSlots().get(10).set(_setstack);
					}
					// Sends the changed slots to the client after each single copy.
					_plr1.containerMenu.broadcastChanges();
				}
			}
			// Same test and copy as for slot 0, here from input slot 1 to output slot 11; each
			// later block keeps this i to i + 10 pattern, up to slot 7 to slot 17.
			if ((((entity instanceof Player _plr91 && _plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr94 && _plr94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) {
					{
						ItemStack _setstack = (entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						// As for slot 0, the copied count comes from getAmountInGUISlot, which the
						// guard has fixed at 1.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plr2.getInventory().placeItemBackInInventory(_mi2.getSlots().get(11).getItem().copy());
						_mi2.getSlots().get(11).set(_setstack);
					}
					_plr2.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2, which holds the single TONG_PI_GU the guard requires, maps to output
			// slot 12.
			if ((((entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr111 && _plr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) {
					{
						ItemStack _setstack = (entity instanceof Player _plr116 && _plr116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr3.getInventory().placeItemBackInInventory(_mi2.getSlots().get(12).getItem().copy());
						_mi2.getSlots().get(12).set(_setstack);
					}
					_plr3.containerMenu.broadcastChanges();
				}
			}
			// Input slot 3 maps to output slot 13 under the same enchantment test.
			if ((((entity instanceof Player _plr125 && _plr125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr128 && _plr128.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) {
					{
						ItemStack _setstack = (entity instanceof Player _plr133 && _plr133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr4.getInventory().placeItemBackInInventory(_mi2.getSlots().get(13).getItem().copy());
						_mi2.getSlots().get(13).set(_setstack);
					}
					_plr4.containerMenu.broadcastChanges();
				}
			}
			// Input slot 4 maps to output slot 14 under the same enchantment test.
			if ((((entity instanceof Player _plr142 && _plr142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr145 && _plr145.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) {
					{
						ItemStack _setstack = (entity instanceof Player _plr150 && _plr150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr5.getInventory().placeItemBackInInventory(_mi2.getSlots().get(14).getItem().copy());
						_mi2.getSlots().get(14).set(_setstack);
					}
					_plr5.containerMenu.broadcastChanges();
				}
			}
			// Input slot 5 maps to output slot 15 under the same enchantment test.
			if ((((entity instanceof Player _plr159 && _plr159.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr162 && _plr162.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) {
					{
						ItemStack _setstack = (entity instanceof Player _plr167 && _plr167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr6.getInventory().placeItemBackInInventory(_mi2.getSlots().get(15).getItem().copy());
						_mi2.getSlots().get(15).set(_setstack);
					}
					_plr6.containerMenu.broadcastChanges();
				}
			}
			// Input slot 6 maps to output slot 16 under the same enchantment test.
			if ((((entity instanceof Player _plr176 && _plr176.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr179 && _plr179.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) {
					{
						ItemStack _setstack = (entity instanceof Player _plr184 && _plr184.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr7.getInventory().placeItemBackInInventory(_mi2.getSlots().get(16).getItem().copy());
						_mi2.getSlots().get(16).set(_setstack);
					}
					_plr7.containerMenu.broadcastChanges();
				}
			}
			// Input slot 7 maps to output slot 17 under the same enchantment test.
			if ((((entity instanceof Player _plr193 && _plr193.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow((ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plr196 && _plr196.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) {
					{
						ItemStack _setstack = (entity instanceof Player _plr201 && _plr201.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr8.getInventory().placeItemBackInInventory(_mi2.getSlots().get(17).getItem().copy());
						_mi2.getSlots().get(17).set(_setstack);
					}
					_plr8.containerMenu.broadcastChanges();
				}
			}
			// Consumes the inputs. This must run after all the copies above, because they read the
			// input slots. Only slots 0 to 7 are emptied here; the recipe in slot 8 is
			// left as it is.
			if (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2) {
				// Each input slot is replaced with ItemStack.EMPTY; the output slots keep the
				// copies made above.
				_mi2.getSlots().get(0).set(ItemStack.EMPTY);
				_mi2.getSlots().get(1).set(ItemStack.EMPTY);
				_mi2.getSlots().get(2).set(ItemStack.EMPTY);
				_mi2.getSlots().get(3).set(ItemStack.EMPTY);
				_mi2.getSlots().get(4).set(ItemStack.EMPTY);
				_mi2.getSlots().get(5).set(ItemStack.EMPTY);
				_mi2.getSlots().get(6).set(ItemStack.EMPTY);
				_mi2.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcastChanges after all eight clears sends them to the client together.
				_plr9.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its fixed name. If the scoreboard has none by that
				// name, it is created first, so the score write below always has an objective.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
				// A created objective uses the DUMMY criterion, so only commands or code change
				// it. It renders as an integer, with auto-update on and no number format.
				if (_so == null)
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name only, not by the entity
				// object, and is reset to 0 on each successful run.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each of the three resets reads the entity's PLAYER_VARIABLES data afresh and
				// calls markSyncDirty after its write.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0.0, just as LianGuJinDu is above.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to 100.0 rather than cleared, unlike the two values above.
				_vars.GuFang = 100.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side, not on the client. It lasts 2 ticks at
			// amplifier 1 (shown as level II), with the ambient and visible flags both false, so
			// it shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when entity is not a Player or its
	 * containerMenu is not a MenuAccessor. An empty slot holds ItemStack.EMPTY with a count of 0,
	 * which is how the guard checks slots 3 to 7. sltid must be a valid index into getSlots(),
	 * because get throws for an index out of range.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
			ItemStack stack = _mi.getSlots().get(sltid).getItem();
			// A null stack also falls through to the 0 below.
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
