/*
 * Runs one crafting step in a custom container menu. When the player's LianGu flag is off and the
 * menu's slots hold an exact set of items, it copies certain inputs to output slots, empties the
 * inputs and resets progress state. execute reads the open menu through
 * VeldeniaModMenus.MenuAccessor by fixed slot index, and getAmountInGUISlot supplies the stack
 * counts. Slots 0 to 7 are inputs, slot 8 must hold the TIANJIGUGUFANG item, and slots 10 to 17
 * receive copies of slots 0 to 7 in the same order. After the slots are handled, it zeroes a
 * scoreboard score, writes three player variables and applies a short effect on the server side.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder: all work happens in the static execute, so callers need no instance.
 */
public class Tianjigugufang2Procedure {
	/**
	 * Acts only when the entity is a Player whose open menu implements MenuAccessor. For any other
	 * entity, every slot read yields ItemStack.EMPTY, which fails the slot 8 test, so nothing is
	 * written. The world argument is used only for its registry access when looking up
	 * enchantments.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the null entity before getData is called on it in the condition below.
		if (entity == null)
			return;
		// Passes only when all of these hold: LianGu is false, slot 8 holds TIANJIGUGUFANG, slots
		// 0 and 1 each hold exactly one BUXIGU, slot 2 holds exactly one JIU_XIE_SHENG_JI_CAO, and
		// slots 3 to 7 are empty. An empty stack reports the air item and a count of 0, so an
		// empty slot passes both halves of its test. Example: two BUXIGU stacked in slot 0 give a
		// count of 2, so the whole step is skipped; a correct set plus any item in slot 5 fails
		// too.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (entity instanceof Player player0 && player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? menu0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIANJIGUGUFANG.get()
				&& ((entity instanceof Player player1 && player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BUXIGU.get()
						&& (getAmountInGUISlot(entity, 0)) == 1)
				&& ((entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BUXIGU.get()
						&& (getAmountInGUISlot(entity, 1)) == 1)
				&& ((entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3 ? menu3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()
						&& (getAmountInGUISlot(entity, 2)) == 1)
				&& ((entity instanceof Player player4 && player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4 ? menu4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 3)) == 0)
				&& ((entity instanceof Player player5 && player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5 ? menu5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 4)) == 0)
				&& ((entity instanceof Player player6 && player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6 ? menu6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 5)) == 0)
				&& ((entity instanceof Player player7 && player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7 ? menu7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 6)) == 0)
				&& ((entity instanceof Player player8 && player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu8 ? menu8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 7)) == 0)) {
			// A slot's stack is copied out when it carries either the ben_ming_gu or the
			// lian_gu_shi_bao_liu enchantment at any nonzero level; the ternary to 1 or 0 and the
			// compare with 1 reduce to just that test. Both lookups throw if the enchantment
			// registry or either key is absent, so both keys must be registered for execute to
			// finish.
			if (((entity instanceof Player player9 && player9.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu9 ? menu9.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player player10 && player10.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu10 ? menu10.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				// Checks the player and menu again to bind names for the writes; the copy is made
				// only when this holds.
				if (entity instanceof Player player11 && player11.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu11) {
					// ItemStack.copy gives an independent stack that keeps the input's
					// enchantments, so clearing slot 0 further down does not empty the output.
					ItemStack _setstack = (entity instanceof Player player12 && player12.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu12 ? menu12.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// Sets the count to the slot's own count, which leaves the copy's count as it
					// was; for slot 0 the guard has already fixed it at 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// This overwrites whatever is already in the output slot. An item left there
					// before crafting goes to the player's inventory first.
					player11.getInventory().placeItemBackInInventory(menu11.getSlots().get(10).getItem().copy());
					menu11.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the changed slots to the client so the new output
					// shows at once.
					player11.containerMenu.broadcastChanges();
				}
			}
			// Same rule for input slot 1, whose copy goes to output slot 11; each output index is
			// its input index plus 10.
			if (((entity instanceof Player player14 && player14.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu14 ? menu14.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player player15 && player15.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu15 ? menu15.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player16 && player16.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu16) {
					ItemStack _setstack = (entity instanceof Player player17 && player17.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu17 ? menu17.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					player16.getInventory().placeItemBackInInventory(menu16.getSlots().get(11).getItem().copy());
					menu16.getSlots().get(11).set(_setstack);
					player16.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2 goes to output slot 12, with the same enchantment test and the same
			// hand-back of the old output.
			if (((entity instanceof Player player19 && player19.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu19 ? menu19.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player player20 && player20.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu20 ? menu20.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player21 && player21.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu21) {
					ItemStack _setstack = (entity instanceof Player player22 && player22.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu22 ? menu22.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					player21.getInventory().placeItemBackInInventory(menu21.getSlots().get(12).getItem().copy());
					menu21.getSlots().get(12).set(_setstack);
					player21.containerMenu.broadcastChanges();
				}
			}
			// Input slot 3 maps to output 13, and the blocks below map slots 4, 5, 6 and 7 to 14,
			// 15, 16 and 17 with identical steps.
			if (((entity instanceof Player player24 && player24.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu24 ? menu24.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player player25 && player25.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu25 ? menu25.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player26 && player26.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu26) {
					ItemStack _setstack = (entity instanceof Player player27 && player27.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu27 ? menu27.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					player26.getInventory().placeItemBackInInventory(menu26.getSlots().get(13).getItem().copy());
					menu26.getSlots().get(13).set(_setstack);
					player26.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player player29 && player29.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu29 ? menu29.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player player30 && player30.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu30 ? menu30.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player31 && player31.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu31) {
					ItemStack _setstack = (entity instanceof Player player32 && player32.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu32 ? menu32.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					player31.getInventory().placeItemBackInInventory(menu31.getSlots().get(14).getItem().copy());
					menu31.getSlots().get(14).set(_setstack);
					player31.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player player34 && player34.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu34 ? menu34.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player player35 && player35.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu35 ? menu35.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player36 && player36.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu36) {
					ItemStack _setstack = (entity instanceof Player player37 && player37.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu37 ? menu37.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					player36.getInventory().placeItemBackInInventory(menu36.getSlots().get(15).getItem().copy());
					menu36.getSlots().get(15).set(_setstack);
					player36.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player player39 && player39.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu39 ? menu39.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player player40 && player40.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu40 ? menu40.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player41 && player41.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu41) {
					ItemStack _setstack = (entity instanceof Player player42 && player42.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu42 ? menu42.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					player41.getInventory().placeItemBackInInventory(menu41.getSlots().get(16).getItem().copy());
					menu41.getSlots().get(16).set(_setstack);
					player41.containerMenu.broadcastChanges();
				}
			}
			// The last input, slot 7, goes to output 17; slot 8 is neither copied nor cleared
			// anywhere in execute.
			if (((entity instanceof Player player44 && player44.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu44 ? menu44.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player player45 && player45.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu45 ? menu45.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1) {
				if (entity instanceof Player player46 && player46.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu46) {
					ItemStack _setstack = (entity instanceof Player player47 && player47.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu47 ? menu47.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					player46.getInventory().placeItemBackInInventory(menu46.getSlots().get(17).getItem().copy());
					menu46.getSlots().get(17).set(_setstack);
					player46.containerMenu.broadcastChanges();
				}
			}
			// Inputs are cleared only after all eight copy blocks have run, because those blocks
			// read these same slots; clearing first would leave every copy empty. Inputs without
			// either enchantment are not returned to the player; they are simply removed here.
			if (entity instanceof Player player49 && player49.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu49) {
				menu49.getSlots().get(0).set(ItemStack.EMPTY);
				menu49.getSlots().get(1).set(ItemStack.EMPTY);
				menu49.getSlots().get(2).set(ItemStack.EMPTY);
				menu49.getSlots().get(3).set(ItemStack.EMPTY);
				menu49.getSlots().get(4).set(ItemStack.EMPTY);
				menu49.getSlots().get(5).set(ItemStack.EMPTY);
				menu49.getSlots().get(6).set(ItemStack.EMPTY);
				menu49.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after the eight writes sends all the emptied slots to the
				// client together.
				player49.containerMenu.broadcastChanges();
			}
			{
				// Alias for the same entity, whose level supplies the scoreboard and whose
				// scoreboard name keys the score.
				Entity entityiterator = entity;
				Scoreboard _sc = entityiterator.level().getScoreboard();
				// Looks up the objective by its literal name. On first use it creates the
				// objective as a dummy integer objective whose display name is the same literal,
				// so later calls find and reuse it.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by getScoreboardName through a name-only holder and is set to
				// 0 whether or not it existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entityiterator.getScoreboardName()), _so).set(0);
			}
			{
				// getData returns the attachment instance for this entity, so the field writes
				// below change the stored variables in place.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang takes the fixed value 473 while LianGuJinDu and lg_ke go back to 0;
				// markSyncDirty is called once, after all three writes.
				_vars.GuFang = 473;
				_vars.markSyncDirty();
			}
			// The isClientSide check adds the effect only on the server copy of the entity. It
			// lasts 2 ticks at amplifier 1, with ambient and visible both false, so it shows no
			// particles.
			if (entity instanceof LivingEntity _livEnt1 && !_livEnt1.level().isClientSide())
				_livEnt1.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the entity's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, when the open menu is another type, or when the
	 * stack is null. An empty slot also gives 0, since an empty stack has a count of zero. An
	 * sltid outside the slot list throws from the list's get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// The null check lets a slot that yields null fall through to 0 instead of throwing on
			// getCount.
			if (stack != null)
				return stack.getCount();
		}
		// Shared fallback for every case where no counted stack was read.
		return 0;
	}
}
